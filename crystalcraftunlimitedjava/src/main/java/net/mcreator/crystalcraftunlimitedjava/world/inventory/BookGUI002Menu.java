/*
 * Defines the menu of the BookGUI002 page: a BookPageMenu of type BOOK_GUI_002, created by that
 * type's factory on the client and through openPage on the server.
 */
package net.mcreator.crystalcraftunlimitedjava.world.inventory;

import java.util.HashMap;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class BookGUI002Menu extends BookPageMenu {
	public static final HashMap<String, Object> guistate = new HashMap<>();

	public BookGUI002Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_002.get(), id, inv, extraData);
	}
}
