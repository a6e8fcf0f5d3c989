/*
 * Registers an ore feature that writes the DEEPSLATE_NIOBIUM_ORE state into blocks accepted by a
 * custom rule test, and adds it to the underground ore stage of every biome that loads. On the mod
 * bus, registerFeature first registers the rule test's type into CUSTOM_MATCH. It then builds the
 * dimension-limited OreFeature, wraps it with its config and placement into configuredFeature, and
 * registers both. On the Forge bus, addFeatureToBiomes gives each biome a supplier that reads
 * configuredFeature, so registerFeature must have run before that supplier is called.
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
public class DeepslateNiobiumOreFeature {
	/**
	 * Both fields stay null until registerFeature assigns them; configuredFeature is read later
	 * through the biome supplier.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateNiobiumOreFeatureRuleTest extends RuleTest {
		/**
		 * One shared instance serves the config and the codec, which works because the test keeps
		 * no state.
		 */
		static final DeepslateNiobiumOreFeatureRuleTest INSTANCE = new DeepslateNiobiumOreFeatureRuleTest();
		/**
		 * Codec.unit writes no data and always decodes back to INSTANCE.
		 */
		static final Codec<DeepslateNiobiumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Matches only when blockAt is the exact state func_176223_P returns for one of the four
		 * listed blocks; a state of the same block with other property values fails the == check.
		 */
		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// The checks do not return early: all four comparisons run, any one match leaves the
			// flag true, and a state matching none of them returns false.
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P()) {
				blockCriteria = true;
			}
			if (blockAt == Blocks.field_196650_c.func_176223_P()) {
				blockCriteria = true;
			}
			if (blockAt == Blocks.field_196654_e.func_176223_P()) {
				blockCriteria = true;
			}
			if (blockAt == Blocks.field_196656_g.func_176223_P()) {
				blockCriteria = true;
			}
			return blockCriteria;
		}

		/**
		 * Returns whatever CUSTOM_MATCH holds, which is null if asked before registerFeature has
		 * run.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return DeepslateNiobiumOreFeature.CUSTOM_MATCH;
		}
	}

	/**
	 * Filled with the result of the registry call in registerFeature and handed out by
	 * func_215180_a.
	 */
	private static IRuleTestType<DeepslateNiobiumOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateNiobiumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Runs first in the handler, so CUSTOM_MATCH is set before the feature and its config
			// exist.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_niobium_ore_match"),
					() -> DeepslateNiobiumOreFeatureRuleTest.codec);
			DeepslateNiobiumOreFeature.feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Only the world key World.field_234918_g_ passes; in any other dimension the
					// method returns false and super is never called, so no ore is placed there.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The config pairs the rule test with the ore state and a size of 3. The chain then
			// adds a placement built from TopSolidRangeConfig(0, 0, 5), whose values are bottom
			// offset, top offset and maximum, followed by func_242728_a and func_242731_b(3).
			DeepslateNiobiumOreFeature.configuredFeature = DeepslateNiobiumOreFeature.feature
					.func_225566_b_(new OreFeatureConfig(DeepslateNiobiumOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_NIOBIUM_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 5)))
					.func_242728_a().func_242731_b(3);
			// The raw feature is named deepslate_niobium_ore_ores, and the configured feature is
			// stored in WorldGenRegistries under the same path in the crystalcraft_unlimited_java
			// namespace.
			event.getRegistry().register(DeepslateNiobiumOreFeature.feature.setRegistryName("deepslate_niobium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_niobium_ore_ores"), configuredFeature);
		}
	}
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
			// The lambda reads configuredFeature when the biome calls it, not when it is added. No
			// biome or category is filtered out.
			event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
