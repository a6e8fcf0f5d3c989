// Stand-in for the game (1.20.1 API), not the real thing: the same name as the old API's.
package net.minecraft.resources;

public class ResourceLocation extends net.minecraft.util.ResourceLocation {
	public ResourceLocation(String location) {
		super(location);
	}

	public ResourceLocation(String namespace, String path) {
		super(namespace, path);
	}
}
