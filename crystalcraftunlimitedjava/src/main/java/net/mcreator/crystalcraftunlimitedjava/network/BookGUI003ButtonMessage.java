/*
 * Handles the BookGUI003 page's button message. It is decoded from button, x, y and z by the
 * inherited constructor and handled on the server thread for the player who sent it. The message
 * then opens BookGUI002 or BookGUI006 at the same position. registerMessage adds it to the mod
 * channel during common setup.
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
public class BookGUI003ButtonMessage extends BookButtonMessage {
	public BookGUI003ButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	public BookGUI003ButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * The left button (0) opens BookGUI002 and the right button (1) BookGUI006, on the server.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Other ids open nothing, and x, y, z pass unchanged to the next page, so the book keeps
		// its position as its pages turn.
		if (buttonID == 0)
			CrystalcraftUnlimitedJavaModMenus.openPage(entity, "BookGUI002", CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_002.get(), x, y, z);
		if (buttonID == 1)
			CrystalcraftUnlimitedJavaModMenus.openPage(entity, "BookGUI006", CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_006.get(), x, y, z);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// The encoder is the inherited static buffer method, and the decoder is the
		// FriendlyByteBuf constructor.
		CrystalcraftUnlimitedJavaMod.addNetworkMessage(BookGUI003ButtonMessage.class, BookGUI003ButtonMessage::buffer, BookGUI003ButtonMessage::new, BookGUI003ButtonMessage::handler);
	}
}
