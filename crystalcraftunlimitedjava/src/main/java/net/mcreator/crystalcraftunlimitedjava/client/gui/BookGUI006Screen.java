/*
 * Draws a fixed page of a book-style container screen: a 176 by 166 background texture, a larger
 * overlay, small item icons at fixed offsets from the panel origin, eight translated text labels
 * and one button. The constructor copies the world, block position and player from the menu.
 * m_7856_ builds the button. Its click sends a BookGUI006ButtonMessage with id 0 and that position
 * to the server and also runs the same handler on the client, and the button is stored in the
 * menu's static guistate map. Key code 256 is consumed here by calling m_6915_ on the client's
 * f_91074_, and other keys go to the superclass.
 */
package net.mcreator.crystalcraftunlimitedjava.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.crystalcraftunlimitedjava.CrystalcraftUnlimitedJavaMod;
import net.mcreator.crystalcraftunlimitedjava.network.BookGUI006ButtonMessage;
import net.mcreator.crystalcraftunlimitedjava.world.inventory.BookGUI006Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BookGUI006Screen extends AbstractContainerScreen<BookGUI006Menu> {
    /**
     * Static and taken from BookGUI006Menu, so every instance of this screen writes into the same
     * map, and a later m_7856_ run replaces the stored button under the same key.
     */
    private final static HashMap<String, Object> guistate = BookGUI006Menu.guistate;
	private final Level world;
	/**
	 * Copied from the menu and used only as the payload of the button message and of the local
	 * handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Reassigned on every m_7856_ run, so it always refers to the most recently built button.
	 */
	Button button_l;

	public BookGUI006Screen(BookGUI006Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These values are passed as both the draw size and the texture size of the background, so
		// the 176 by 166 texture is drawn at one-to-one scale.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("crystalcraft_unlimited_java:textures/screens/book_gui_006.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The order matters: m_280273_ draws first, the superclass draws over it, and m_280072_
		// runs last so its output sits on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to white and turns on standard blending so the PNG transparency shows.
		// Blending is switched off again at the end so the state does not carry over to later
		// draws.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		// The 271 by 180 overlay starts 47 left of and 6 above the origin, so it overhangs the
		// panel on every side. Its right edge is at +224 against a panel width of 176, and its
		// bottom is at +174 against a height of 166.
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/new_piskel-1.png_-_2023-12-03t144556.695.png"), this.f_97735_ - 47, this.f_97736_ - 6, 0, 0, 271, 180, 271, 180);
		// For each icon the region equals the full texture size (16 or 18), so nothing is scaled
		// or cropped. A new ResourceLocation is built for every icon on every call.
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/witherrose-1.png.png"), this.f_97735_ - 3, this.f_97736_ + 28, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile174.png"), this.f_97735_ - 21, this.f_97736_ + 43, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile174.png"), this.f_97735_ - 3, this.f_97736_ + 43, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile174.png"), this.f_97735_ + 14, this.f_97736_ + 43, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile200.png"), this.f_97735_ + 44, this.f_97736_ + 33, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/witherrose-1.png.png"), this.f_97735_ - 3, this.f_97736_ + 61, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/diamondgui.png"), this.f_97735_ - 2, this.f_97736_ + 76, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/diamondgui.png"), this.f_97735_ - 17, this.f_97736_ + 76, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/diamondgui.png"), this.f_97735_ + 11, this.f_97736_ + 76, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile017.png"), this.f_97735_ + 43, this.f_97736_ + 66, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/nether_quartz_je2_be2-1.png.png"), this.f_97735_ - 2, this.f_97736_ + 95, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/pa_pyrite_axe-1.png.png"), this.f_97735_ - 3, this.f_97736_ + 112, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/pa_quartz_pyrite_axe-1.png.png"), this.f_97735_ + 40, this.f_97736_ + 100, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 returns true here and never reaches the superclass. Every other key falls
		// through.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Unlike the icon draws, these coordinates add no f_97735_/f_97736_ offset. Negative
		// values such as -18 put the text left of the panel's left edge, over the overlay.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_006.label_brewing"), -18, 14, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_006.label_empty"), 36, 37, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_006.label_empty1"), 31, 68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_006.label_empty2"), 27, 103, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_006.label_crafting"), 95, 14, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_006.label_recipes_can"), 114, 28, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_006.label_be_found_in"), 116, 42, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_006.label_the_recipe_book"), 109, 56, -12829636, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The click first sends message id 0 with the block position to the server through
		// PACKET_HANDLER. It then calls handleButtonAction with the same arguments on the client,
		// so the action runs on both sides. The button is 30 by 20 and sits 83 left of and 70
		// below the panel origin, outside the panel.
		this.button_l = Button.m_253074_(Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_006.button_l"), e -> {
			CrystalcraftUnlimitedJavaMod.PACKET_HANDLER.sendToServer(new BookGUI006ButtonMessage(0, x, y, z));
			BookGUI006ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ - 83, this.f_97736_ + 70, 30, 20).m_253136_();
		// Makes the button reachable by other code through the shared guistate map under
		// "button:button_l", before it is passed to m_142416_.
		BookGUI006Screen.guistate.put("button:button_l", this.button_l);
		this.m_142416_(this.button_l);
	}
}
