/*
 * Binds each of the four page menu types to its screen constructor during client setup, so that a
 * page the server opens appears on the client.
 */
package net.mcreator.crystalcraftunlimitedjava.init;

import net.mcreator.crystalcraftunlimitedjava.client.gui.BookGUI002Screen;
import net.mcreator.crystalcraftunlimitedjava.client.gui.BookGUI003Screen;
import net.mcreator.crystalcraftunlimitedjava.client.gui.BookGUI006Screen;
import net.mcreator.crystalcraftunlimitedjava.client.gui.BookGUI2Screen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Registers the screen that shows each page's menu on the client.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CrystalcraftUnlimitedJavaModScreens {
	/**
	 * Runs only on the client, the side named in the subscriber annotation.
	 */
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork runs the bindings on the main thread instead of in the parallel setup. The
		// menu types are registered by then, so each get() succeeds.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_2.get(), BookGUI2Screen::new);
			MenuScreens.m_96206_(CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_002.get(), BookGUI002Screen::new);
			MenuScreens.m_96206_(CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_003.get(), BookGUI003Screen::new);
			MenuScreens.m_96206_(CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_006.get(), BookGUI006Screen::new);
		});
	}
}
