/*
 * Declares the book item in the mod's item register. The mod's constructor attaches that register
 * to the mod bus, and BOOK.get() works only after the item registry has run the supplier.
 */
package net.mcreator.crystalcraftunlimitedjava.init;

import net.mcreator.crystalcraftunlimitedjava.CrystalcraftUnlimitedJavaMod;
import net.mcreator.crystalcraftunlimitedjava.item.BookItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CrystalcraftUnlimitedJavaModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, CrystalcraftUnlimitedJavaMod.MODID);
	public static final RegistryObject<Item> BOOK = REGISTRY.register("book", () -> new BookItem());
}
