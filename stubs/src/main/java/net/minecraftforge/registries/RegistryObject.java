// Stand-in for the mod loader, not the real thing.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/** A value a DeferredRegister will register; present once its registry event has run. */
public class RegistryObject<T> {
	private final ResourceLocation name;
	private T value;

	RegistryObject(ResourceLocation name) {
		this.name = name;
	}

	public ResourceLocation getId() {
		return name;
	}

	public T get() {
		if (value == null)
			throw new NullPointerException("Registry object not present: " + name);
		return value;
	}

	void set(T value) {
		this.value = value;
	}
}
