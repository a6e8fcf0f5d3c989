/*
 * Drives the book through the client. It loads the mod once, then uses the book item, opens pages
 * by menu type and clicks their buttons, checking which screen and menu end up open on each side.
 * open places every page at 3, 70, -5, so the tests can check that turning a page keeps that
 * position. Pages are told apart by the screen's class, and the position is read from the
 * BookPageMenu behind the screen. closeScreen clears the screen after every test, so each test
 * starts with nothing open.
 */
package net.mcreator.crystalcraftunlimitedjava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.crystalcraftunlimitedjava.client.gui.BookGUI002Screen;
import net.mcreator.crystalcraftunlimitedjava.client.gui.BookGUI003Screen;
import net.mcreator.crystalcraftunlimitedjava.client.gui.BookGUI006Screen;
import net.mcreator.crystalcraftunlimitedjava.client.gui.BookGUI2Screen;
import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModItems;
import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModMenus;
import net.mcreator.crystalcraftunlimitedjava.network.BookGUI002ButtonMessage;
import net.mcreator.crystalcraftunlimitedjava.world.inventory.BookGUI003Menu;
import net.mcreator.crystalcraftunlimitedjava.world.inventory.BookPageMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

class BookTest {
	private static Minecraft minecraft;
	private static LocalPlayer player;

	/**
	 * The mod loads once for the whole class, and every test shares the same minecraft and player.
	 */
	@BeforeAll
	static void loadMod() {
		ModLoader.load();
		minecraft = Minecraft.m_91087_();
		player = minecraft.f_91074_;
	}

	@AfterEach
	void closeScreen() {
		// Without this, a page left open by one test would become the starting screen of the next.
		minecraft.m_91152_(null);
	}

	private static Screen open(MenuType<?> page) {
		// Opens the page through the server's player, because openPage ignores every other kind of
		// player.
		CrystalcraftUnlimitedJavaModMenus.openPage(player.server, "page", page, 3, 70, -5);
		return minecraft.getScreen();
	}

	/** Clicks the page's left or right button and returns the screen that is then open. */
	private static Screen click(boolean right) {
		List<Button> buttons = minecraft.getScreen().widgets();
		// The left button is the first widget and the right button is the last, so on a page with
		// a single button both choices pick it.
		Button button = right ? buttons.get(buttons.size() - 1) : buttons.get(0);
		// Clicks one pixel inside the button's top-left corner.
		minecraft.click(button.getX() + 1, button.getY() + 1);
		return minecraft.getScreen();
	}

	private static BookPageMenu menuOf(Screen screen) {
		return (BookPageMenu) ((AbstractContainerScreen<?>) screen).getMenu();
	}

	@Test
	void theBookOpensItsFirstPage() {
		player.setPos(8.5, 64, -0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CrystalcraftUnlimitedJavaModItems.BOOK.get()));
		player.useItem(InteractionHand.MAIN_HAND);
		BookGUI002Screen screen = assertInstanceOf(BookGUI002Screen.class, minecraft.getScreen());
		// A player at 8.5, 64, -0.5 yields the page position 8, 64, -1, because each coordinate is
		// rounded down and -0.5 becomes -1 rather than 0.
		assertEquals(List.of(8, 64, -1), List.of(menuOf(screen).x, menuOf(screen).y, menuOf(screen).z));
		List<GuiGraphics.Drawn> drawn = minecraft.render(0, 0).drawn();
		// Origin of the 176 by 166 background centred in the window; for example, a window 426
		// wide gives left = (426 - 176) / 2 = 125.
		int left = (minecraft.width - 176) / 2, top = (minecraft.height - 166) / 2;
		assertTrue(drawn.contains(new GuiGraphics.Text("gui.crystalcraft_unlimited_java.book_gui_002.label_empty", left + 8, top + 36, -12829636)));
		List<GuiGraphics.Blit> images = drawn.stream().filter(GuiGraphics.Blit.class::isInstance).map(GuiGraphics.Blit.class::cast).toList();
		// 38 images must be drawn: the first is the whole background at the origin, and every
		// texture must be found.
		assertEquals(38, images.size());
		assertEquals(new GuiGraphics.Blit(images.get(0).texture(), left, top, 176, 166, true), images.get(0));
		assertTrue(images.stream().allMatch(GuiGraphics.Blit::found));
	}

	@Test
	void aButtonTurnsThePageAtTheSamePosition() {
		open(CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_002.get());
		// On BookGUI002 the right button sends id 1, which opens BookGUI003 at the same 3, 70, -5.
		Screen next = click(true);
		assertInstanceOf(BookGUI003Screen.class, next);
		assertEquals(List.of(3, 70, -5), List.of(menuOf(next).x, menuOf(next).y, menuOf(next).z));
		// The server's menu must change too, not only the client's screen.
		assertInstanceOf(BookGUI003Menu.class, player.server.containerMenu);
	}

	@Test
	void eachButtonLeadsToItsNeighbour() {
		// Traces the chain: BookGUI002 left opens BookGUI2, BookGUI003 left opens BookGUI002,
		// BookGUI003 right opens BookGUI006, and BookGUI006 left leads back to BookGUI003.
		open(CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_002.get());
		assertInstanceOf(BookGUI2Screen.class, click(false));
		open(CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_003.get());
		assertInstanceOf(BookGUI002Screen.class, click(false));
		open(CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_003.get());
		assertInstanceOf(BookGUI006Screen.class, click(true));
		assertInstanceOf(BookGUI003Screen.class, click(false));
	}

	@Test
	void theClientSideCallAloneOpensNothing() {
		Screen page = open(CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_002.get());
		// Called directly with the client's LocalPlayer, which is not a ServerPlayer, so openPage
		// returns at once and the same screen object stays open.
		BookGUI002ButtonMessage.handleButtonAction(player, 1, 3, 70, -5);
		assertSame(page, minecraft.getScreen());
	}

	@Test
	void theFirstBookPagesButtonsDoNothing() {
		Screen page = open(CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_2.get());
		// Clicking either button on BookGUI2 leaves the very same screen object open.
		assertSame(page, click(false));
		assertSame(page, click(true));
	}

	@Test
	void escapeClosesThePage() {
		open(CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_006.get());
		// The key press must be reported as handled, after which neither the client's screen nor
		// the server's menu may remain.
		assertTrue(minecraft.pressKey(256));
		assertNull(minecraft.getScreen());
		assertNull(player.server.containerMenu);
	}
}
