/*
 * Generates single chunks of a chosen biome in a chosen dimension over a solid fill and checks
 * where the mod's blocks appear. It covers which dimensions and biomes take which ores and
 * clusters, which fill blocks an ore replaces, and the heights veins keep to. generate fills y 0
 * to 127 and then runs the chunk generator with a seeded Random, so the same arguments give the
 * same chunk. find scans the full chunk height for a block's default state. biomeHas looks for one
 * of the mod's configured features, by name, in a biome's underground-ore list.
 */
package net.mcreator.crystalcraftunlimitedjava;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.WorldGenRegion;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

class WorldGenerationTest {
	@BeforeAll
	static void loadMod() {
		ModLoader.load();
	}

	/** One chunk of the dimension filled with the block up to y 127 and generated as the biome. */
	private static WorldGenRegion generate(String biome, RegistryKey<World> dimension, Block fill, long seed) {
		WorldGenRegion chunk = new WorldGenRegion(new World(dimension));
		// Only y 0 to 127 is filled, which is why the pearl check expects y 128, the first height
		// above the fill.
		for (int x = 0; x < WorldGenRegion.SIZE; x++)
			for (int z = 0; z < WorldGenRegion.SIZE; z++)
				for (int y = 0; y < 128; y++)
					chunk.setBlockState(new BlockPos(x, y, z), fill.func_176223_P());
		// A fixed seed makes every run of a test see the same veins.
		new ChunkGenerator().generate(chunk, ChunkGenerator.loadBiome(biome), new Random(seed));
		return chunk;
	}

	private static List<BlockPos> find(WorldGenRegion chunk, RegistryObject<Block> block) {
		List<BlockPos> found = new ArrayList<>();
		for (int x = 0; x < WorldGenRegion.SIZE; x++)
			for (int z = 0; z < WorldGenRegion.SIZE; z++)
				for (int y = 0; y < WorldGenRegion.HEIGHT; y++)
					if (chunk.getBlockState(new BlockPos(x, y, z)) == block.get().func_176223_P())
						found.add(new BlockPos(x, y, z));
		return found;
	}

	private static boolean biomeHas(String biome, String feature) {
		ConfiguredFeature<?, ?> configured = WorldGenRegistries.field_243653_e
				.get(new ResourceLocation(CrystalcraftUnlimitedJavaMod.MODID, feature));
		for (Supplier<ConfiguredFeature<?, ?>> supplier : ChunkGenerator.loadBiome(biome)
				.getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES))
			if (supplier.get() == configured)
				return true;
		return false;
	}

	@Test
	void oresGenerateInOverworldStone() {
		List<BlockPos> veins = find(generate("plains", World.field_234918_g_, Blocks.field_150348_b, 1),
				CrystalcraftUnlimitedJavaModBlocks.ALEXANDRITE_ORE);
		assertFalse(veins.isEmpty());
		// With seed 1, every alexandrite block must sit at y 27 or below.
		assertTrue(veins.stream().allMatch(pos -> pos.getY() <= 27));
	}

	@Test
	void clustersGenerateOnlyInTheDimensionTheyCheck() {
		WorldGenRegion nether = generate("nether_wastes", World.field_234919_h_, Blocks.field_150424_aL, 1);
		WorldGenRegion end = generate("the_end", World.field_234920_i_, Blocks.field_150377_bs, 1);
		for (RegistryObject<Block> quartz : List.of(CrystalcraftUnlimitedJavaModBlocks.SOUL_QUARTZ_FUNCTION,
				CrystalcraftUnlimitedJavaModBlocks.BLOOD_QUARTZ_FUNCTION, CrystalcraftUnlimitedJavaModBlocks.GHOUL_QUARTZ_FUNCTION)) {
			// Each of the three quartz blocks must appear in the nether chunk and never in the end
			// chunk, and the block's id labels any failure.
			assertFalse(find(nether, quartz).isEmpty(), quartz.getId().toString());
			assertTrue(find(end, quartz).isEmpty(), quartz.getId().toString());
		}
		assertTrue(find(nether, CrystalcraftUnlimitedJavaModBlocks.PEARL).isEmpty());
		List<BlockPos> pearls = find(end, CrystalcraftUnlimitedJavaModBlocks.PEARL);
		assertFalse(pearls.isEmpty());
		// Pearls may appear only in the end chunk, and all of them at y 128, directly above the
		// fill.
		assertTrue(pearls.stream().allMatch(pos -> pos.getY() == 128));
	}

	@Test
	void oresCheckTheirDimensionOrNone() {
		// Every biome takes the overworld and End ores; their own check keeps them apart.
		WorldGenRegion endOfStone = generate("plains", World.field_234920_i_, Blocks.field_150348_b, 2);
		// The plains fill under the end dimension key gets no alexandrite, so the ore's own
		// dimension check stops it even in its biome.
		assertTrue(find(endOfStone, CrystalcraftUnlimitedJavaModBlocks.ALEXANDRITE_ORE).isEmpty());
		WorldGenRegion overworldOfEndStone = generate("the_end", World.field_234918_g_, Blocks.field_150377_bs, 2);
		// The end biome and fill under the other dimension key get no bluestone.
		assertTrue(find(overworldOfEndStone, CrystalcraftUnlimitedJavaModBlocks.BLUESTONE_ORE).isEmpty());
		// The same biome, fill and seed under the end key do get bluestone, so the empty result
		// above comes from the dimension check.
		assertFalse(find(generate("the_end", World.field_234920_i_, Blocks.field_150377_bs, 2),
				CrystalcraftUnlimitedJavaModBlocks.BLUESTONE_ORE).isEmpty());
		// A biome-filtered ore checks no dimension.
		assertFalse(find(generate("nether_wastes", World.field_234918_g_, Blocks.field_150424_aL, 2),
				CrystalcraftUnlimitedJavaModBlocks.BIXBITE_ORE).isEmpty());
	}

	@Test
	void filteredOresJoinOnlyTheBiomesTheyName() {
		// Filtered ores join only the biomes they name: anti_humoranium in soul_sand_valley but
		// not nether_wastes, bixbite in crimson_forest and nether_wastes but not warped_forest,
		// and yellow_onyx in modified_jungle_edge but not plains.
		assertTrue(biomeHas("soul_sand_valley", "anti_humoranium_ore_ores"));
		assertFalse(biomeHas("nether_wastes", "anti_humoranium_ore_ores"));
		assertTrue(biomeHas("crimson_forest", "bixbite_ore_ores"));
		assertTrue(biomeHas("nether_wastes", "bixbite_ore_ores"));
		assertFalse(biomeHas("warped_forest", "bixbite_ore_ores"));
		assertTrue(biomeHas("modified_jungle_edge", "yellow_onyx_ore_ores"));
		assertFalse(biomeHas("plains", "yellow_onyx_ore_ores"));
		assertTrue(biomeHas("warped_forest", "alexandrite_ore_ores"));
	}

	@Test
	void oresReplaceOnlyTheBlocksTheirRuleTestAccepts() {
		WorldGenRegion granite = generate("plains", World.field_234918_g_, Blocks.field_196650_c, 3);
		// Over this fill, alexandrite's rule test rejects every block, while aluminium's rule test
		// accepts it, so only aluminium appears.
		assertTrue(find(granite, CrystalcraftUnlimitedJavaModBlocks.ALEXANDRITE_ORE).isEmpty());
		assertFalse(find(granite, CrystalcraftUnlimitedJavaModBlocks.ALUMINIUM_ORE).isEmpty());
		// No ore replaces air, so a cave holds no floating ore.
		WorldGenRegion air = generate("plains", World.field_234918_g_, Blocks.field_150350_a, 3);
		// Every filled height of the air chunk must come back unchanged, and the coordinates go
		// into any failure message.
		for (int x = 0; x < WorldGenRegion.SIZE; x++)
			for (int z = 0; z < WorldGenRegion.SIZE; z++)
				for (int y = 0; y < 128; y++)
					assertSame(Blocks.field_150350_a.func_176223_P(), air.getBlockState(new BlockPos(x, y, z)), x + " " + y + " " + z);
	}

	@Test
	void veinsStayWithinTheirHeightRange() {
		// Ten seeds, 0 through 9, are each checked: americium must stay within y 1 to 62,
		// hercynite within 0 to 44, and neon in the end chunk within 5 to 25.
		for (long seed = 0; seed < 10; seed++) {
			WorldGenRegion overworld = generate("plains", World.field_234918_g_, Blocks.field_150348_b, seed);
			assertWithin(find(overworld, CrystalcraftUnlimitedJavaModBlocks.AMERICIUM_ORE), 1, 62);
			assertWithin(find(overworld, CrystalcraftUnlimitedJavaModBlocks.HERCYNITE_ORE), 0, 44);
			assertWithin(find(generate("the_end", World.field_234920_i_, Blocks.field_150377_bs, seed),
					CrystalcraftUnlimitedJavaModBlocks.NEON), 5, 25);
		}
	}

	private static void assertWithin(List<BlockPos> veins, int bottom, int top) {
		for (BlockPos pos : veins)
			assertTrue(pos.getY() >= bottom && pos.getY() <= top, "y " + pos.getY());
		// Also fails when no vein is found, so a range cannot pass by generating nothing.
		assertFalse(veins.isEmpty());
	}
}
