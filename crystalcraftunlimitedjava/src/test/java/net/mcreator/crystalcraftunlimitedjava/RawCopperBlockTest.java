/*
 * Checks the registered raw copper block, which it looks up by registry name once the mod has
 * loaded. It tests which held items make a break drop something, how the block stops sky light,
 * and its hardness and resistance. drops places the block at 8, 64, 8 and breaks it with a new
 * player holding the given stack.
 */
package net.mcreator.crystalcraftunlimitedjava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.PickaxeItem;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.WorldGenRegion;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class RawCopperBlockTest {
	private static Block block;
	/**
	 * JUnit builds a new test instance for each test, so every test gets its own world and no
	 * placed block carries over.
	 */
	private final WorldGenRegion world = new WorldGenRegion(new World(World.field_234918_g_));
	private final BlockPos pos = new BlockPos(8, 64, 8);

	@BeforeAll
	static void loadMod() {
		ModLoader.load();
		block = ForgeRegistries.BLOCKS.get(new ResourceLocation("crystalcraft_unlimited_java:raw_copper_block"));
	}

	private boolean drops(ItemStack held) {
		// The block is placed again on every call, so each break starts with the block present.
		world.setBlockState(pos, block.func_176223_P());
		PlayerEntity player = new PlayerEntity();
		player.setHeldItem(held);
		return player.breakBlock(world, pos);
	}

	@Test
	void dropsForAnIronPickaxeAndBlocksLight() {
		assertTrue(drops(new ItemStack(new PickaxeItem(ItemTier.IRON))));
		world.setBlockState(pos, block.func_176223_P());
		// Light 15 reaches the block's own position but 0 reaches the one below it, so none passes
		// through the block.
		assertEquals(15, world.skyLightAt(pos));
		assertEquals(0, world.skyLightAt(pos.offset(0, -1, 0)));
		assertEquals(5f, block.getProperties().hardness);
		assertEquals(10f, block.getProperties().resistance);
	}

	@Test
	void onlyAPickaxeOfLevelTwoOrMoreHarvestsIt() {
		// A stone or gold pickaxe, an empty hand and a plain item must give no drop, while a
		// diamond pickaxe must give one.
		assertFalse(drops(new ItemStack(new PickaxeItem(ItemTier.STONE))));
		assertFalse(drops(new ItemStack(new PickaxeItem(ItemTier.GOLD))));
		assertTrue(drops(new ItemStack(new PickaxeItem(ItemTier.DIAMOND))));
		assertFalse(drops(ItemStack.EMPTY));
		assertFalse(drops(new ItemStack(new Item())));
	}
}
