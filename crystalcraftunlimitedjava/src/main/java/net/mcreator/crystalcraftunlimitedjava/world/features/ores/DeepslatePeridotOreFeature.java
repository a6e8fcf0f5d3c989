/*
 * Registers an ore feature that writes the DEEPSLATE_PERIDOT_ORE state over blocks its rule test
 * accepts, and adds it to the underground ore stage of every biome as it loads. registerFeature
 * runs on the mod bus. It records the rule test type in CUSTOM_MATCH, then builds the feature,
 * which only generates in one dimension. It wraps that feature as configuredFeature and registers
 * both. addFeatureToBiomes, on the Forge bus, hands biomes a supplier that reads
 * configuredFeature, so it needs registerFeature to have run beforehand.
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
public class DeepslatePeridotOreFeature {
	/**
	 * Null until registerFeature sets them; configuredFeature is read later by the biome supplier.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslatePeridotOreFeatureRuleTest extends RuleTest {
		/**
		 * Single stateless instance, reused by the config and the codec.
		 */
		static final DeepslatePeridotOreFeatureRuleTest INSTANCE = new DeepslatePeridotOreFeatureRuleTest();
		/**
		 * Codec.unit stores nothing and decodes to INSTANCE every time.
		 */
		static final Codec<DeepslatePeridotOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Unlike the other ore files, this test accepts only the func_176223_P state of one
		 * block, so it can replace fewer block types.
		 */
		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P()) {
				blockCriteria = true;
			}
			return blockCriteria;
		}

		/**
		 * Returns CUSTOM_MATCH, which stays null until registerFeature registers the type.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return DeepslatePeridotOreFeature.CUSTOM_MATCH;
		}
	}

	/**
	 * Set from the registry call in registerFeature and read back by func_215180_a.
	 */
	private static IRuleTestType<DeepslatePeridotOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslatePeridotOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Done before the feature is constructed, so the type is in place ahead of the config
			// that uses INSTANCE.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_peridot_ore_match"),
					() -> DeepslatePeridotOreFeatureRuleTest.codec);
			DeepslatePeridotOreFeature.feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The key of the seed reader's world decides the outcome. Any key other than
					// World.field_234918_g_ returns false before super runs, so no ore is placed.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Size 4 for the vein, TopSolidRangeConfig(0, 0, 8) for the placement, meaning bottom
			// offset 0, top offset 0 and maximum 8, then func_242728_a and func_242731_b(2). That
			// last value is lower than the 3 used for opal and niobium.
			DeepslatePeridotOreFeature.configuredFeature = DeepslatePeridotOreFeature.feature
					.func_225566_b_(new OreFeatureConfig(DeepslatePeridotOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_PERIDOT_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 8)))
					.func_242728_a().func_242731_b(2);
			// The raw feature is registered as deepslate_peridot_ore_ores. The configured feature
			// uses the same path in WorldGenRegistries below.
			event.getRegistry()
					.register(DeepslatePeridotOreFeature.feature.setRegistryName("deepslate_peridot_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_peridot_ore_ores"), configuredFeature);
		}
	}
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
			// The lambda is evaluated later by the biome, not at event time. The feature is added
			// with no biome filter.
			event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
