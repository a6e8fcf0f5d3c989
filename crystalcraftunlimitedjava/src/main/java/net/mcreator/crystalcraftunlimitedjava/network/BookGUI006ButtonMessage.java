/*
 * Handles the BookGUI006 page's button message. It is decoded from button, x, y and z and handled
 * on the server thread for the player who sent it. Its one action opens BookGUI003 at the same
 * position. registerMessage adds it to the mod channel during common setup.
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
public class BookGUI006ButtonMessage extends BookButtonMessage {
	public BookGUI006ButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	public BookGUI006ButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * The left button (0) opens BookGUI003, on the server.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Only id 0 is handled; any other id, 1 included, opens nothing.
		if (buttonID == 0)
			CrystalcraftUnlimitedJavaModMenus.openPage(entity, "BookGUI003", CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_003.get(), x, y, z);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// The message's id on the channel depends on when this call runs relative to the other
		// messages' registrations.
		CrystalcraftUnlimitedJavaMod.addNetworkMessage(BookGUI006ButtonMessage.class, BookGUI006ButtonMessage::buffer, BookGUI006ButtonMessage::new, BookGUI006ButtonMessage::handler);
	}
}
