// Stand-in for the game's client (1.20.1 API), not the real thing: one window, one player
// connected over a loop-back to the one server player, and the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static Minecraft instance;

	public final Font font = new Font();
	/** The client's player. */
	public final LocalPlayer f_91074_;
	public final int width = 854, height = 480;
	private Screen screen;

	private Minecraft() {
		f_91074_ = new LocalPlayer(this, new Level(true), new ServerPlayer(new Level(false)));
	}

	public static Minecraft m_91087_() {
		if (instance == null)
			instance = new Minecraft();
		return instance;
	}

	/** Shows the screen, initialised for the window, in place of the open one; null closes it. */
	public void m_91152_(Screen screen) {
		if (this.screen != null)
			this.screen.m_7379_();
		this.screen = screen;
		if (screen != null)
			screen.m_6575_(this, width, height);
	}

	public Screen getScreen() {
		return screen;
	}

	/** Draws the open screen and returns what it drew. */
	public GuiGraphics render(int mouseX, int mouseY) {
		GuiGraphics graphics = new GuiGraphics();
		if (screen != null)
			screen.m_88315_(graphics, mouseX, mouseY, 0);
		return graphics;
	}

	public boolean pressKey(int key) {
		return screen != null && screen.m_7933_(key, 0, 0);
	}

	public boolean click(double x, double y) {
		return screen != null && screen.mouseClicked(x, y);
	}
}
