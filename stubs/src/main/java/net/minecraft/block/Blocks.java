// Stand-in for the game (1.16.5 API), not the real thing: the vanilla blocks the mod names.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers eight vanilla names in the Forge block registry when the class loads. Each gets only a
 * material, so hardness, sound and tool needs stay at their defaults, unlike the game's blocks.
 */
public class Blocks {
	public static final Block field_150350_a = register("air", Material.AIR);
	public static final Block field_150348_b = register("stone", Material.field_151576_e);
	public static final Block field_196650_c = register("granite", Material.field_151576_e);
	public static final Block field_196654_e = register("diorite", Material.field_151576_e);
	public static final Block field_196656_g = register("andesite", Material.field_151576_e);
	public static final Block field_150424_aL = register("netherrack", Material.field_151576_e);
	public static final Block field_150425_aM = register("soul_sand", Material.field_151576_e);
	public static final Block field_150377_bs = register("end_stone", Material.field_151576_e);

	private static Block register(String name, Material material) {
		Block block = new Block(AbstractBlock.Properties.func_200945_a(material));
		ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
		return block;
	}
}
