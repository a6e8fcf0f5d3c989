/*
 * Generates green catseye ore, but only in the biome named warped_forest, replacing a single block
 * state. registerFeature, on the mod bus, registers the rule-test type, then the feature, then the
 * configured feature. addFeatureToBiomes, on the Forge bus, filters biomes by name and gives each
 * match a supplier of configuredFeature. Unlike a dimension check, the restriction here is made
 * when biomes load, and the feature itself places ore wherever that biome generates.
 */
package net.mcreator.crystalcraftunlimitedjava.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.feature.template.IRuleTestType;
import net.minecraft.world.gen.feature.template.RuleTest;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.gen.placement.TopSolidRangeConfig;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GreenCatseyeOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Null until registerFeature; the biome supplier reads it lazily.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	private static IRuleTestType<GreenCatseyeOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class GreenCatseyeOreFeatureRuleTest extends RuleTest {
		static final GreenCatseyeOreFeatureRuleTest INSTANCE = new GreenCatseyeOreFeatureRuleTest();
		static final Codec<GreenCatseyeOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});
		/**
		 * Only the exact object returned by Blocks.field_150424_aL.func_176223_P() is replaceable;
		 * random plays no part.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150424_aL.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		/**
		 * Null if asked before registerFeature has run.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// A ResourceLocation built without a namespace falls in the minecraft namespace, so only
		// the biome with that full name passes; every other biome returns before anything is
		// added.
		boolean biomeCriteria = false;
		if (new ResourceLocation("warped_forest").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// Deferred read of configuredFeature, so registration order against biome loading does not
		// matter as long as it finishes before generation.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class GreenCatseyeOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Comes first so the rule test's func_215180_a has a registered type to return.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:green_catseye_ore_match"),
					() -> GreenCatseyeOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Adds no dimension or other check and always defers to OreFeature; the biome
					// filter above is the only restriction.
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// GREEN_CATSEYE_ORE's state replaces matches with size 3. The chain passes
			// TopSolidRangeConfig(0, 0, 117), a higher third value than the other ores use, and
			// func_242731_b(4).
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(GreenCatseyeOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.GREEN_CATSEYE_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 117))).func_242728_a().func_242731_b(4);
			event.getRegistry().register(feature.setRegistryName("green_catseye_ore_ores"));
			// Registered in WorldGenRegistries.field_243653_e under the same path as the feature.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:green_catseye_ore_ores"), configuredFeature);
		}
	}
}
