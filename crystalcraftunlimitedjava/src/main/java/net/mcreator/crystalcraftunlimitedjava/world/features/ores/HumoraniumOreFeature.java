/*
 * Registers a humoranium ore vein and adds it only to biomes named soul_sand_valley. On the mod
 * bus, registerFeature registers the rule-test type, builds the OreFeature and its configured
 * form, and stores them in static fields. On the default bus, addFeatureToBiomes filters by biome
 * name before appending a supplier of the configured feature. The feature has no dimension check,
 * so the biome filter alone limits where it appears.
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
public class HumoraniumOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Type returned by the rule test; it must be registered before a config holding INSTANCE is
	 * used.
	 */
	private static IRuleTestType<HumoraniumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class HumoraniumOreFeatureRuleTest extends RuleTest {
		static final HumoraniumOreFeatureRuleTest INSTANCE = new HumoraniumOreFeatureRuleTest();
		static final Codec<HumoraniumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return HumoraniumOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Accepts only the exact object Blocks.field_150425_aM.func_176223_P(); every other state
		 * is left as is.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150425_aM.func_176223_P()) {
				blockCriteria = true;
			}
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class FeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:humoranium_ore_match"),
					() -> {
						return HumoraniumOreFeatureRuleTest.codec;
					});
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// TopSolidRangeConfig(0, 0, 117) has the largest last argument among these ore files;
			// vein size is 3 and func_242731_b takes 4.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(HumoraniumOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.HUMORANIUM_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 117))).func_242728_a().func_242731_b(4);
			// Uses the same path, humoranium_ore_ores, in both the Forge feature registry and the
			// world-gen registry.
			event.getRegistry().register(feature.setRegistryName("humoranium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:humoranium_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// A ResourceLocation without a namespace gets minecraft, so this matches
		// minecraft:soul_sand_valley; equals also returns false when event.getName() is null,
		// which skips that biome.
		if (new ResourceLocation("soul_sand_valley").equals(event.getName())) {
			biomeCriteria = true;
		}
		// Any other biome returns here before its generation settings are touched.
		if (!biomeCriteria)
			return;
		// The supplier reads configuredFeature when it is called rather than capturing it now.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> {
			return configuredFeature;
		});
	}
}
