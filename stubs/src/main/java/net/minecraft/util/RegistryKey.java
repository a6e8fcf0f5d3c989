// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.util;

/** The key of one registered value; each key is a single shared instance. */
public class RegistryKey<T> {
	private final ResourceLocation location;

	public RegistryKey(ResourceLocation location) {
		this.location = location;
	}

	@Override
	public String toString() {
		return location.toString();
	}
}
