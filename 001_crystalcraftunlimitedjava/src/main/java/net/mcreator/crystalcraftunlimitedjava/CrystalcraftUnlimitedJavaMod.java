package net.mcreator.crystalcraftunlimitedjava;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModBlocks;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class the loader constructs: it registers the mod's registers on the mod event bus.
 */
@Mod("crystalcraft_unlimited_java")
public class CrystalcraftUnlimitedJavaMod {
	public static final String MODID = "crystalcraft_unlimited_java";

	public CrystalcraftUnlimitedJavaMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CrystalcraftUnlimitedJavaModBlocks.REGISTRY.register(bus);
	}
}
