// Stand-in for the mod loader, not the real thing.
package net.minecraftforge.fml.event.lifecycle;

/** Setup of the client, after common setup. */
public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
