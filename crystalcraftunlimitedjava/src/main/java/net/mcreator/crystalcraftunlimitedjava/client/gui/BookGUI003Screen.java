/*
 * Client-side container screen that draws a large background image, two column groups of small
 * icon textures with translated text labels beside them, and two buttons placed outside the
 * 176-wide panel on its left and right. The constructor copies the block position and player from
 * the BookGUI003Menu, and the button actions capture those copies. Clicking a button both sends a
 * BookGUI003ButtonMessage with the button index (0 or 1) and position to the server and calls
 * BookGUI003ButtonMessage.handleButtonAction locally with the same values. Each button is also
 * stored in the static guistate map that this screen shares with BookGUI003Menu.
 */
package net.mcreator.crystalcraftunlimitedjava.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.crystalcraftunlimitedjava.CrystalcraftUnlimitedJavaMod;
import net.mcreator.crystalcraftunlimitedjava.network.BookGUI003ButtonMessage;
import net.mcreator.crystalcraftunlimitedjava.world.inventory.BookGUI003Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BookGUI003Screen extends AbstractContainerScreen<BookGUI003Menu> {
	/**
	 * This is the very map object held by BookGUI003Menu.guistate, and it is static. Entries
	 * written here are therefore visible through the menu class, outlive this screen, and are
	 * shared by every instance.
	 */
	private final static HashMap<String, Object> guistate = BookGUI003Menu.guistate;
	private final Level world;
	/**
	 * Copied once from the menu. The button lambdas send these values unchanged in every
	 * BookGUI003ButtonMessage and pass them to handleButtonAction.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Both buttons are assigned only in m_7856_ and stay null until it has run.
	 */
	Button button_l;
	Button button_empty;

	/**
	 * super must run first, as Java requires. All the values copied below come from public fields
	 * of the menu, so the screen keeps the menu's position and player, not its own.
	 */
	public BookGUI003Screen(BookGUI003Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 and 166 are passed again in m_7286_ as both the drawn size and the texture size of
		// the main texture, so the region and the image dimensions match.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Built once for the class. Every other texture path in m_7286_ creates a new ResourceLocation
	 * on each call.
	 */
	private static final ResourceLocation texture = new ResourceLocation("crystalcraft_unlimited_java:textures/screens/book_gui_003.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Call order sets layering: output from m_280273_ lies beneath whatever super draws, and
		// m_280072_ runs last, on top of both.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour to opaque white so no tint left by earlier drawing colours
		// these textures. Blending is enabled so transparent icon pixels let the images beneath
		// show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Drawn first, so every later image in this method lands on top of it.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// 271 by 180 is wider and taller than the 176 by 166 panel. With f_97735_ = 100 it spans x
		// 53 to 324, which is 47 pixels past the left edge and 48 past the right edge (324 - 276).
		// Vertically it spans from 6 above the top to 8 below the bottom.
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/new_piskel-1.png_-_2023-12-03t144556.695.png"), this.f_97735_ + -47, this.f_97736_ + -6, 0, 0, 271, 180, 271, 180);
		// The left group sits in columns near -15, 17 to 18 and 47 to 48, with rows near 25, 46,
		// 66, 85, 102 and 119. Each icon passes the same value, 16 or 18, for both its drawn size
		// and its texture size.
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/nether_star-1.png.png"), this.f_97735_ + -15, this.f_97736_ + 25, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/diamondgui.png"), this.f_97735_ + 18, this.f_97736_ + 25, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile178.png"), this.f_97735_ + 48, this.f_97736_ + 25, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/nether_star-1.png.png"), this.f_97735_ + -15, this.f_97736_ + 47, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile017.png"), this.f_97735_ + 17, this.f_97736_ + 46, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile050.png"), this.f_97735_ + 48, this.f_97736_ + 46, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/endergui.png"), this.f_97735_ + -15, this.f_97736_ + 66, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile015.png"), this.f_97735_ + 17, this.f_97736_ + 66, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile151.png"), this.f_97735_ + 47, this.f_97736_ + 65, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/endergui.png"), this.f_97735_ + -15, this.f_97736_ + 85, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile004.png"), this.f_97735_ + 17, this.f_97736_ + 84, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile114.png"), this.f_97735_ + 47, this.f_97736_ + 84, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/endergui.png"), this.f_97735_ + -15, this.f_97736_ + 102, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile122.png"), this.f_97735_ + 18, this.f_97736_ + 102, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile063.png"), this.f_97735_ + 47, this.f_97736_ + 102, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/endergui.png"), this.f_97735_ + -14, this.f_97736_ + 119, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile054.png"), this.f_97735_ + 18, this.f_97736_ + 118, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile136.png"), this.f_97735_ + 47, this.f_97736_ + 118, 0, 0, 18, 18, 18, 18);
		// The right group uses columns near 101, 137 and 168 to 169 on the same row spacing. Draw
		// order within a row does not matter because the icons do not overlap.
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/endergui.png"), this.f_97735_ + 101, this.f_97736_ + 25, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile019.png"), this.f_97735_ + 168, this.f_97736_ + 24, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile110.png"), this.f_97735_ + 137, this.f_97736_ + 24, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/endergui.png"), this.f_97735_ + 101, this.f_97736_ + 45, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile167.png"), this.f_97735_ + 137, this.f_97736_ + 44, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile030.png"), this.f_97735_ + 168, this.f_97736_ + 44, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/endergui.png"), this.f_97735_ + 101, this.f_97736_ + 64, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile036.png"), this.f_97735_ + 137, this.f_97736_ + 64, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile108.png"), this.f_97735_ + 169, this.f_97736_ + 64, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile047.png"), this.f_97735_ + 169, this.f_97736_ + 84, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile181.png"), this.f_97735_ + 137, this.f_97736_ + 84, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/endergui.png"), this.f_97735_ + 101, this.f_97736_ + 84, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile170.png"), this.f_97735_ + 100, this.f_97736_ + 101, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile018.png"), this.f_97735_ + 137, this.f_97736_ + 101, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile071.png"), this.f_97735_ + 169, this.f_97736_ + 101, 0, 0, 18, 18, 18, 18);
		// The last row breaks the column pattern slightly, with x at 97, 138 and 171.
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile002.png"), this.f_97735_ + 97, this.f_97736_ + 120, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/downloads_2-1.png.png"), this.f_97735_ + 138, this.f_97736_ + 120, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile135.png"), this.f_97735_ + 171, this.f_97736_ + 119, 0, 0, 18, 18, 18, 18);
		// Turns blending back off so drawing after this method is not affected by the state
		// enabled above.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Returning true marks the key as handled here, so super never also processes Escape.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Every other key goes to the inherited handling unchanged.
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Only delegates to super and adds nothing.
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Draws 24 labels, keys label_empty through label_empty23, each looked up by a key under
		// gui.crystalcraft_unlimited_java.book_gui_003. Every label uses the same colour int and
		// false flag. Unlike the textures, these positions are not added to f_97735_ or f_97736_.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty"), 9, 29, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty1"), 37, 28, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty2"), 7, 50, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty3"), 40, 49, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty4"), 39, 69, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty5"), 9, 69, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty6"), 10, 88, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty7"), 39, 88, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty8"), 39, 105, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty9"), 9, 105, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty10"), 39, 122, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty11"), 9, 122, -12829636, false);
		// Labels 12 to 23 are placed in the right group, in columns near 125 to 128 and 159 to
		// 162.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty12"), 126, 28, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty13"), 159, 28, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty14"), 160, 48, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty15"), 127, 47, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty16"), 161, 68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty17"), 127, 68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty18"), 128, 89, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty19"), 162, 88, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty20"), 162, 105, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty21"), 127, 106, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty22"), 125, 122, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.label_empty23"), 162, 124, -12829636, false);
	}

	@Override
	public void m_7379_() {
		// Only delegates to super.
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// super runs first, and the buttons are built after it, positioned from f_97735_ and
		// f_97736_.
		super.m_7856_();
		// Button index 0 is placed at f_97735_ - 83. With f_97735_ = 100 that is x 17, left of
		// both the panel and the 271-wide image, which starts at 53.
		button_l = Button.m_253074_(Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.button_l"), e -> {
			CrystalcraftUnlimitedJavaMod.PACKET_HANDLER.sendToServer(new BookGUI003ButtonMessage(0, x, y, z));
			// The same index and position are applied on the client as well as sent, so both sides
			// act on one click.
			BookGUI003ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -83, this.f_97736_ + 70, 30, 20).m_253136_();
		// A HashMap put replaces any earlier button under this key, so after each m_7856_ the map
		// holds the newest button.
		guistate.put("button:button_l", button_l);
		this.m_142416_(button_l);
		// Button index 1 is placed at f_97735_ + 227. With f_97735_ = 100 that is x 327, just
		// right of the image edge at 324. Its action matches button 0 except for the index.
		button_empty = Button.m_253074_(Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_003.button_empty"), e -> {
			CrystalcraftUnlimitedJavaMod.PACKET_HANDLER.sendToServer(new BookGUI003ButtonMessage(1, x, y, z));
			BookGUI003ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 227, this.f_97736_ + 71, 30, 20).m_253136_();
		// Stored under its own key, so neither button's entry overwrites the other's.
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
	}
}
