// Stand-in for the mod loader, not the real thing.
package net.minecraftforge.eventbus.api;

public class Event {
	/** For a generic event, the type its listeners name as the type argument; else null. */
	public Class<?> getGenericType() {
		return null;
	}
}
