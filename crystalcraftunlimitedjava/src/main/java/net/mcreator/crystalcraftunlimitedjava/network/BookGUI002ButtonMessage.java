/*
 * Handles the BookGUI002 page's button message. The inherited constructor decodes it from four
 * ints (button, x, y, z), and the inherited handler queues it on the server thread for the player
 * who sent it. Here it is turned into opening the neighbouring page at the same position.
 * registerMessage adds the message to the mod channel during common setup.
 */
package net.mcreator.crystalcraftunlimitedjava.network;

import net.mcreator.crystalcraftunlimitedjava.CrystalcraftUnlimitedJavaMod;
import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BookGUI002ButtonMessage extends BookButtonMessage {
	public BookGUI002ButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	public BookGUI002ButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * The left button (0) opens BookGUI2 and the right button (1) BookGUI003, on the server.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// An id other than 0 or 1 opens nothing, and the position is passed on unchanged.
		if (buttonID == 0)
			CrystalcraftUnlimitedJavaModMenus.openPage(entity, "BookGUI2", CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_2.get(), x, y, z);
		if (buttonID == 1)
			CrystalcraftUnlimitedJavaModMenus.openPage(entity, "BookGUI003", CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_003.get(), x, y, z);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// ::buffer refers to the inherited static encoder, and ::new to the constructor that takes
		// a FriendlyByteBuf, which serves as the decoder.
		CrystalcraftUnlimitedJavaMod.addNetworkMessage(BookGUI002ButtonMessage.class, BookGUI002ButtonMessage::buffer, BookGUI002ButtonMessage::new, BookGUI002ButtonMessage::handler);
	}
}
