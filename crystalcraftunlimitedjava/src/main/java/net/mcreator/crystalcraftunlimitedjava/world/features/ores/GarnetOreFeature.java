/*
 * Generates garnet ore underground in every biome, but only in one dimension, checked when each
 * vein is placed. On the mod bus, registerFeature first registers the rule-test type CUSTOM_MATCH,
 * then builds and registers the ore feature and its configured form. On the Forge bus,
 * addFeatureToBiomes gives each loading biome a supplier of configuredFeature. The rule test reads
 * CUSTOM_MATCH and the biome suppliers read configuredFeature, so registerFeature must run before
 * either is used.
 */
package net.mcreator.crystalcraftunlimitedjava.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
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
public class GarnetOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Stays null until registerFeature assigns it; the biome suppliers read it only when they are
	 * invoked.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	private static IRuleTestType<GarnetOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class GarnetOreFeatureRuleTest extends RuleTest {
		static final GarnetOreFeatureRuleTest INSTANCE = new GarnetOreFeatureRuleTest();
		/**
		 * Codec.unit yields INSTANCE on decode, so the test has no fields to serialize.
		 */
		static final Codec<GarnetOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});
		/**
		 * Uses a reference comparison, so only the exact state returned by
		 * Blocks.field_150348_b.func_176223_P() matches; random is ignored.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		/**
		 * Returns null if called before registerFeature has set CUSTOM_MATCH.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Every biome is accepted. The lambda reads configuredFeature when called, not when added,
		// so biomes loaded before registration still get the feature later.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class GarnetOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Done before building the config so that the rule test's func_215180_a has a
			// registered type to report.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:garnet_ore_match"),
					() -> GarnetOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Matching blocks become GARNET_ORE's state, with 5 as the OreFeatureConfig size; the
			// placement chain passes 0, 0, 27 to TopSolidRangeConfig and ends with
			// func_242731_b(3).
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(GarnetOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.GARNET_ORE.get().func_176223_P(), 5))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 27))).func_242728_a().func_242731_b(3);
			event.getRegistry().register(feature.setRegistryName("garnet_ore_ores"));
			// Registered under the same path as the feature, in the crystalcraft_unlimited_java
			// namespace.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:garnet_ore_ores"), configuredFeature);
		}
	}
}
