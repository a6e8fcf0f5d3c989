// Stand-in for the game's renderer (1.20.1 API), not the real thing: it records what is drawn, in
// order, at screen positions.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public sealed interface Drawn {
	}

	/** A texture drawn at a size; found is whether the texture is on the class path. */
	public record Blit(ResourceLocation texture, int x, int y, int width, int height, boolean found) implements Drawn {
	}

	public record Text(String key, int x, int y, int color) implements Drawn {
	}

	public record Fill(int x1, int y1, int x2, int y2, int color) implements Drawn {
	}

	private final List<Drawn> drawn = new ArrayList<>();
	private int offsetX, offsetY;

	public List<Drawn> drawn() {
		return drawn;
	}

	/** Moves where later drawing lands. */
	public void translate(int x, int y) {
		offsetX += x;
		offsetY += y;
	}

	/**
	 * Ignores u, v and the texture size, which the game samples from.
	 */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
			int textureWidth, int textureHeight) {
		String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
		drawn.add(new Blit(texture, x + offsetX, y + offsetY, width, height,
				GuiGraphics.class.getClassLoader().getResource(path) != null));
	}

	public void m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		drawn.add(new Text(text.getString(), x + offsetX, y + offsetY, color));
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		drawn.add(new Fill(x1 + offsetX, y1 + offsetY, x2 + offsetX, y2 + offsetY, color));
	}
}
