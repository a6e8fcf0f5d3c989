// Stand-in for the mod loader, not the real thing.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	/** The bus of the game's events. */
	public static final IEventBus EVENT_BUS = new EventBus();
}
