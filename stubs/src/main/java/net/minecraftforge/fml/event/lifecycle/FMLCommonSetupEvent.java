// Stand-in for the mod loader, not the real thing.
package net.minecraftforge.fml.event.lifecycle;

/** Setup on both sides, after registration. */
public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
