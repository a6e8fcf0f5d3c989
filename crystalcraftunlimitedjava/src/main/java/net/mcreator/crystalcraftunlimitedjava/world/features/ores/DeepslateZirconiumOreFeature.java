/*
 * Places deepslate zirconium ore veins during generation, but only in one dimension. On the mod
 * bus, the registration handler first stores a rule-test type. It then builds a dimension-checking
 * OreFeature, configures it with a vein size and placement, and registers the feature and its
 * configured form. A game-bus listener adds a supplier of that configured feature to the
 * underground-ore stage of each biome as it loads. All three static fields start as null and are
 * filled by the handler.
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
public class DeepslateZirconiumOreFeature {
	/**
	 * Filled in by registerFeature; the same object is named, registered and wrapped into
	 * configuredFeature.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Returned by the biome supplier when called; it holds null before registration.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Serves as the rule test's type and holds null until registerFeature has run.
	 */
	private static IRuleTestType<DeepslateZirconiumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateZirconiumOreFeatureRuleTest extends RuleTest {
		/**
		 * Shared instance that the unit codec always hands back, so there is only ever this one
		 * test object.
		 */
		static final DeepslateZirconiumOreFeatureRuleTest INSTANCE = new DeepslateZirconiumOreFeatureRuleTest();
		static final Codec<DeepslateZirconiumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return DeepslateZirconiumOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Accepts a state only if it is, by reference, the default state of one of four blocks;
		 * any non-default state fails. The random argument plays no part, and any single match is
		 * enough.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196650_c.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196654_e.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196656_g.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		/**
		 * Reads the outer static field, so its value depends on registration order.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateZirconiumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Runs before the feature is built so the type is in place once the ore config refers
			// to the rule test.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_zirconium_ore_match"),
					() -> DeepslateZirconiumOreFeatureRuleTest.codec);
			// Wraps normal ore placement behind a dimension check and changes nothing else.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					boolean dimensionCriteria = false;
					// Gets the registry key of the world behind the seed reader and checks it by
					// reference against one key.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					// Any other dimension returns false without calling the parent, so nothing is
					// placed.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 3 of deepslate zirconium ore over blocks the rule test accepts, then
			// chained placement with range config (0, 0, 5) and a trailing count argument of 3.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(DeepslateZirconiumOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_ZIRCONIUM_ORE.get().func_176223_P(), 3)).func_227228_a_(Placement.field_242907_l.func_227446_a_(
					new TopSolidRangeConfig(0, 0, 5))).func_242728_a().func_242731_b(3);
			// Names and registers the very instance that configuredFeature wraps.
			event.getRegistry().register(feature.setRegistryName("deepslate_zirconium_ore_ores"));
			// Same path as the feature name, under the mod namespace.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_zirconium_ore_ores"),
					configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda picks up configuredFeature when called rather than when added; every loading
		// biome receives it.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> DeepslateZirconiumOreFeature.configuredFeature);
	}

}
