/*
 * Shows a fixed page of images, translated labels and two buttons, set up from a BookGUI002Menu.
 * The constructor copies the menu's world, x, y, z and entity, and sets f_97726_ and f_97727_ to
 * 176 and 166. m_7286_ draws a base texture at that size, then a wider image and two groups of
 * small icons, all placed relative to f_97735_ and f_97736_. m_280003_ draws 24 translatable
 * labels at fixed positions. m_7856_ builds two buttons that send a BookGUI002ButtonMessage to the
 * server, run the same action locally, and are stored in the static guistate map that is shared
 * with the menu.
 */
package net.mcreator.crystalcraftunlimitedjava.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.crystalcraftunlimitedjava.CrystalcraftUnlimitedJavaMod;
import net.mcreator.crystalcraftunlimitedjava.network.BookGUI002ButtonMessage;
import net.mcreator.crystalcraftunlimitedjava.world.inventory.BookGUI002Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BookGUI002Screen extends AbstractContainerScreen<BookGUI002Menu> {
	/**
	 * The map object is the one held by BookGUI002Menu.guistate, not a copy. Because it is static,
	 * every screen instance shares it. m_7856_ writes the two buttons into it under "button:"
	 * keys.
	 */
	private final static HashMap<String, Object> guistate = BookGUI002Menu.guistate;
	private final Level world;
	/**
	 * Read from the menu once, in the constructor. Both button handlers capture them, so every
	 * message carries the values the menu had when the screen was built.
	 */
	private final int x, y, z;
	private final Player entity;

	/**
	 * Null until m_7856_ runs. Each later m_7856_ call replaces it with a new instance.
	 */
	Button button_l;
	
	Button button_empty;

	public BookGUI002Screen(BookGUI002Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values are also the drawn size of the base texture in m_7286_, so changing
		// them resizes that image along with them.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Drawn first in m_7286_, so every other image there lands on top of it.
	 */
	private static final ResourceLocation texture = new ResourceLocation("crystalcraft_unlimited_java:textures/screens/book_gui_002.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ runs before the superclass call and m_280072_ runs after it, all on the same
		// graphics object.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader color is reset to 1,1,1,1 and blending is enabled with the default function
		// before any image, so every draw below uses this state. The disableBlend call at the end
		// turns blending off again so it does not carry over.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The size pair is passed twice with equal values, so the image is drawn at exactly
		// f_97726_ by f_97727_, which is 176 by 166 as set in the constructor.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// This 271 by 180 image starts 46 pixels left of and 3 above the base and is drawn after
		// it, so it covers it. It spans x from -46 to 225 relative to f_97735_, which is 49 pixels
		// past the right edge of the 176-wide base.
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/new_piskel-1.png_-_2023-12-03t144556.695.png"), this.f_97735_ + -46, this.f_97736_ + -3, 0, 0, 271, 180, 271, 180);
		// Left group: icons sit in three columns at x offsets near -16, 21 to 23 and 53 to 55.
		// There are six rows from y 32 to 132, each about 18 to 22 pixels below the last. Tile
		// images are 18 by 18 and the others 16 by 16.
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile171.png"), this.f_97735_ + -16, this.f_97736_ + 32, 0, 0, 18, 18, 18, 18);
		
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/endergui.png"), this.f_97735_ + 22, this.f_97736_ + 33, 0, 0, 16, 16, 16, 16);
		
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile125.png"), this.f_97735_ + 53, this.f_97736_ + 32, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile038.png"), this.f_97735_ + -16, this.f_97736_ + 54, 0, 0, 18, 18, 18, 18);
		
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/endergui.png"), this.f_97735_ + 22, this.f_97736_ + 55, 0, 0, 16, 16, 16, 16);
		
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile205.png"), this.f_97735_ + 53, this.f_97736_ + 54, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile170.png"), this.f_97735_ + -16, this.f_97736_ + 73, 0, 0, 18, 18, 18, 18);
	
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/endergui.png"), this.f_97735_ + 21, this.f_97736_ + 74, 0, 0, 16, 16, 16, 16);
		
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile024.png"), this.f_97735_ + 53, this.f_97736_ + 73, 0, 0, 18, 18, 18, 18);
		// This is the right-hand icon of the fourth left row, drawn before that row's left icon.
		// The middle icon of the same row is drawn last in the method.
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile061.png"), this.f_97735_ + 53, this.f_97736_ + 92, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile122.png"), this.f_97735_ + -16, this.f_97736_ + 94, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/gilded_blackstone_je2_be2-1.png.png"), this.f_97735_ + -15, this.f_97736_ + 114, 0, 0, 16, 16, 16, 16);
		
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/coalgui.png"), this.f_97735_ + 21, this.f_97736_ + 113, 0, 0, 16, 16, 16, 16);
		
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile065.png"), this.f_97735_ + 53, this.f_97736_ + 113, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile210.png"), this.f_97735_ + -16, this.f_97736_ + 132, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile027.png"), this.f_97735_ + 55, this.f_97736_ + 130, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/downloads_1-1.png.png"), this.f_97735_ + 23, this.f_97736_ + 132, 0, 0, 16, 16, 16, 16);
		
		
		// Right group: the same six-row layout in columns near x 102 to 106, 136 to 139 and 169,
		// again mixing 18 by 18 tile images with 16 by 16 ones.
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile167.png"), this.f_97735_ + 102, this.f_97736_ + 32, 0, 0, 18, 18, 18, 18);
		
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/diamondgui.png"), this.f_97735_ + 136, this.f_97736_ + 32, 0, 0, 16, 16, 16, 16);
		
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile029.png"), this.f_97735_ + 169, this.f_97736_ + 32, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile107.png"), this.f_97735_ + 169, this.f_97736_ + 55, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile061.png"), this.f_97735_ + 104, this.f_97736_ + 56, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile203.png"), this.f_97735_ + 136, this.f_97736_ + 56, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/downloads_1-1.png.png"), this.f_97735_ + 106, this.f_97736_ + 77, 0, 0, 16, 16, 16, 16);
		
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile154.png"), this.f_97735_ + 169, this.f_97736_ + 76, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/downloads_2-1.png.png"), this.f_97735_ + 139, this.f_97736_ + 77, 0, 0, 16, 16, 16, 16);
		
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile046.png"), this.f_97735_ + 169, this.f_97736_ + 96, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile181.png"), this.f_97735_ + 105, this.f_97736_ + 97, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/diamondgui.png"), this.f_97735_ + 137, this.f_97736_ + 98, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile059.png"), this.f_97735_ + 105, this.f_97736_ + 115, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile110.png"), this.f_97735_ + 136, this.f_97736_ + 115, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile209.png"), this.f_97735_ + 169, this.f_97736_ + 114, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/downloads_2-1.png.png"), this.f_97735_ + 137, this.f_97736_ + 132, 0, 0, 16, 16, 16, 16);
		
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile164.png"), this.f_97735_ + 105, this.f_97736_ + 131, 0, 0, 18, 18, 18, 18);
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/tile051.png"), this.f_97735_ + 169, this.f_97736_ + 131, 0, 0, 18, 18, 18, 18);
		// Middle icon of the fourth left-hand row, at 21,93. It is drawn after all right-hand
		// images, but its place matches the left row at y 92 to 94.
		guiGraphics.m_280163_(new ResourceLocation("crystalcraft_unlimited_java:textures/screens/diamondgui.png"), this.f_97735_ + 21, this.f_97736_ + 93, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: the call on f_96541_.f_91074_ runs and true is returned,
		// so the superclass never receives that key. All other codes fall through to it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Adds nothing to the superclass call; no field of this screen changes between calls.
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Unlike the images in m_7286_, these positions carry no f_97735_ or f_97736_ offset. All
		// 24 labels share color -12829636 and pass false as the last argument. Their x values fall
		// in four bands, 7 to 11, 44 to 47, 126 to 129 and 159 to 161, and lie numerically between
		// the image columns at -16, 22, 53, 102, 136 and 169. There are two labels per icon row,
		// six rows per group.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty"), 8, 36, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty1"), 44, 36, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty2"), 7, 58, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty3"), 46, 59, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty4"), 8, 78, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty5"), 47, 77, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty6"), 8, 96, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty7"), 44, 97, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty8"), 9, 116, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty9"), 44, 116, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty10"), 11, 134, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty11"), 46, 134, -12829636, false);
		// Right-hand labels start here, label_empty12 through label_empty23, at y 35 to 135.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty12"), 126, 35, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty13"), 159, 35, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty14"), 127, 61, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty15"), 159, 61, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty16"), 128, 79, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty17"), 161, 79, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty18"), 127, 101, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty19"), 159, 102, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty20"), 128, 118, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty21"), 159, 118, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty22"), 129, 135, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.label_empty23"), 160, 134, -12829636, false);
	
	}

	@Override
	public void m_7379_() {
		// Only delegates. Nothing here removes the buttons that m_7856_ stored in guistate, so
		// they stay in the shared map afterwards.
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// The superclass call comes first. Both button positions are then read from f_97735_ and
		// f_97736_ at this moment, and they are only recomputed when this method runs again.
		super.m_7856_();
		// Each handler does two things with the same id and values: it sends a
		// BookGUI002ButtonMessage through PACKET_HANDLER.sendToServer and it calls
		// handleButtonAction directly with entity. The two buttons differ only in this id (0 here,
		// 1 for button_empty), their label key and their position.
		button_l = Button.m_253074_(Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.button_l"), e -> {
			CrystalcraftUnlimitedJavaMod.PACKET_HANDLER.sendToServer(new BookGUI002ButtonMessage(0, x, y, z));
			BookGUI002ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -83, this.f_97736_ + 70, 30, 20).m_253136_();
		// Stored before m_142416_ is called. A repeated m_7856_ overwrites the same key, so the
		// map holds only the most recent instance.
		guistate.put("button:button_l", button_l);
		this.m_142416_(button_l);
		button_empty = Button.m_253074_(Component.m_237115_("gui.crystalcraft_unlimited_java.book_gui_002.button_empty"), e -> {
			CrystalcraftUnlimitedJavaMod.PACKET_HANDLER.sendToServer(new BookGUI002ButtonMessage(1, x, y, z));
			BookGUI002ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 227, this.f_97736_ + 71, 30, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
	}
}
