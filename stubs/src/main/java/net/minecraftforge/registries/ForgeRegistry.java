// Stand-in for the mod loader, not the real thing.
package net.minecraftforge.registries;

import net.minecraft.util.registry.Registry;

/** One of the loader's registries; entries of the old API carry their own names. */
public class ForgeRegistry<V> extends Registry<V> {
	private final Class<?> superType;

	public ForgeRegistry(Class<?> superType) {
		this.superType = superType;
	}

	public Class<?> getRegistrySuperType() {
		return superType;
	}

	public void register(V value) {
		register(((ForgeRegistryEntry<?>) value).getRegistryName(), value);
	}
}
