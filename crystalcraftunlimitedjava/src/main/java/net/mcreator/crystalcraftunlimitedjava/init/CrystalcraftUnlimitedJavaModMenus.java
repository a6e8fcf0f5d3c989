/*
 * Declares the four book page menu types and opens a page for a player. Each type wraps its menu's
 * constructor, which reads the page position from extra data. When the server opens a page,
 * openPage sends that position to the client, which builds the matching menu from it. The server
 * builds its own menu from a buffer that openPage writes itself.
 */
package net.mcreator.crystalcraftunlimitedjava.init;

import io.netty.buffer.Unpooled;

import net.mcreator.crystalcraftunlimitedjava.CrystalcraftUnlimitedJavaMod;
import net.mcreator.crystalcraftunlimitedjava.world.inventory.BookGUI002Menu;
import net.mcreator.crystalcraftunlimitedjava.world.inventory.BookGUI003Menu;
import net.mcreator.crystalcraftunlimitedjava.world.inventory.BookGUI006Menu;
import net.mcreator.crystalcraftunlimitedjava.world.inventory.BookGUI2Menu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The book's pages, each a menu type made from its menu's constructor with the extra data the
 * server sends when it opens the page.
 */
public class CrystalcraftUnlimitedJavaModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, CrystalcraftUnlimitedJavaMod.MODID);
	/**
	 * IForgeMenuType.create makes the client's menu receive the extra-data buffer that the server
	 * writes when it opens the page.
	 */
	public static final RegistryObject<MenuType<BookGUI2Menu>> BOOK_GUI_2 = REGISTRY.register("book_gui_2", () -> IForgeMenuType.create(BookGUI2Menu::new));
	public static final RegistryObject<MenuType<BookGUI002Menu>> BOOK_GUI_002 = REGISTRY.register("book_gui_002", () -> IForgeMenuType.create(BookGUI002Menu::new));
	public static final RegistryObject<MenuType<BookGUI003Menu>> BOOK_GUI_003 = REGISTRY.register("book_gui_003", () -> IForgeMenuType.create(BookGUI003Menu::new));
	public static final RegistryObject<MenuType<BookGUI006Menu>> BOOK_GUI_006 = REGISTRY.register("book_gui_006", () -> IForgeMenuType.create(BookGUI006Menu::new));

	/**
	 * Opens the page at x, y, z for a player on the server; the client then shows the page's
	 * screen. On the client it does nothing.
	 */
	public static void openPage(Player entity, String title, MenuType<?> page, double x, double y, double z) {
		// For any player that is not a ServerPlayer, such as the client's own player, the method
		// does nothing.
		if (!(entity instanceof ServerPlayer player))
			return;
		// Each coordinate is rounded down: for example, 8.5, 64, -0.5 gives 8, 64, -1.
		BlockPos pos = BlockPos.m_274561_(x, y, z);
		NetworkHooks.openScreen(player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_(title);
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player opener) {
				// The fresh buffer holds only pos, so the server's BookPageMenu reads the same
				// position that openScreen sends to the client through its pos argument.
				return page.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			}
		}, pos);
	}
}
