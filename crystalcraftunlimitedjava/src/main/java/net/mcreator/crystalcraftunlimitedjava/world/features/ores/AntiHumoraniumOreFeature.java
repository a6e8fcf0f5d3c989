/*
 * Places the mod's anti humoranium ore in veins wherever a custom rule test matches, and adds the
 * result to the underground ore stage of one biome only. On the mod bus, registerFeature registers
 * the rule test type first, then builds the feature and its configured form and registers both. On
 * the Forge bus, addFeatureToBiomes gives matching biomes a supplier that reads the shared
 * configuredFeature field. All three static fields stay null until registerFeature runs.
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
public class AntiHumoraniumOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Returned by the rule test's func_215180_a, so the rule test reports a null type until
	 * registerFeature assigns this field.
	 */
	private static IRuleTestType<AntiHumoraniumOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class AntiHumoraniumOreFeatureRuleTest extends RuleTest {
		/**
		 * One shared instance; Codec.unit always decodes to this same object, so the rule test
		 * carries no data of its own.
		 */
		static final AntiHumoraniumOreFeatureRuleTest INSTANCE = new AntiHumoraniumOreFeatureRuleTest();
		static final Codec<AntiHumoraniumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});
		/**
		 * Matches by reference against the default state of Blocks.field_150425_aM only, so the
		 * same block in any other state is not replaced.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150425_aM.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class AntiHumoraniumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Runs before the configured feature is built, so CUSTOM_MATCH is already set when
			// INSTANCE is handed to the OreFeatureConfig below.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:anti_humoranium_ore_match"),
					() -> AntiHumoraniumOreFeatureRuleTest.codec);
			// The override only delegates to super, so no dimension check applies here; where this
			// ore appears is decided by the biome name in addFeatureToBiomes.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Veins of size 4; the range placement with bottom offset 0, top offset 0 and maximum
			// 117 draws heights from 0 to 116.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(AntiHumoraniumOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.ANTI_HUMORANIUM_ORE.get().func_176223_P(), 4))
					.func_227228_a_(
							Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 117)))
					.func_242728_a().func_242731_b(3);
			// The feature goes into the Forge registry, and the configured feature is put into the
			// world-gen registry by hand under the same path in the mod's namespace.
			event.getRegistry().register(feature.setRegistryName("anti_humoranium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:anti_humoranium_ore_ores"), configuredFeature);
		}
	}
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// A ResourceLocation without a namespace falls into the minecraft namespace, so only that
		// one biome passes and every other biome returns unchanged.
		if (new ResourceLocation("soul_sand_valley").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// The supplier reads configuredFeature when it is called, not when it is added, so it
		// yields whatever registerFeature stored, or null if it is called earlier.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
