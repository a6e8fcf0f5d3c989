/*
 * Adds an indigolite ore vein to world generation through two event handlers that share three
 * static fields. The MOD-bus handler registers a custom rule-test type, builds an OreFeature
 * subclass that only generates when the world key matches, wraps it in a configured feature and
 * registers both. The FORGE-bus handler then appends that configured feature to the
 * underground-ores stage of each loading biome. All three fields stay null until registerFeature
 * runs, and the rule test and the biome supplier read them afterwards.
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
public class IndigoliteOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<IndigoliteOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class IndigoliteOreFeatureRuleTest extends RuleTest {
		/**
		 * Single shared instance: the unit codec always yields it and the ore config below uses
		 * it, so every decoded or configured copy is this same object.
		 */
		static final IndigoliteOreFeatureRuleTest INSTANCE = new IndigoliteOreFeatureRuleTest();
		static final Codec<IndigoliteOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Matches only when blockAt is the very object returned by func_176223_P on
		 * Blocks.field_150348_b; a state of that block with any other property values fails the ==
		 * check.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P()) {
				blockCriteria = true;
			}
			return blockCriteria;
		}

		/**
		 * Returns whatever registerFeature stored in CUSTOM_MATCH; before that handler runs this
		 * is null.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class IndigoliteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:indigolite_ore_match"), () -> {
						return IndigoliteOreFeatureRuleTest.codec;
					});
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// A world whose key is not the same object as World.field_234918_g_ returns
					// false here, so OreFeature's own placement never runs there.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The OreFeatureConfig size is 4 and the third TopSolidRangeConfig value is 22;
			// func_242731_b receives 3, which is the only one of these numbers that differs from
			// the iolite and iridium files.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(IndigoliteOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.INDIGOLITE_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22)))
					.func_242728_a().func_242731_b(3);
			// The same path, indigolite_ore_ores, names the raw feature in the Forge registry
			// event and the configured feature in WorldGenRegistries.field_243653_e.
			event.getRegistry().register(feature.setRegistryName("indigolite_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:indigolite_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// There is no biome filter, so every BiomeLoadingEvent appends a supplier; the lambda
		// reads configuredFeature when it is called, not when it is added, and so yields null if
		// invoked before registerFeature has assigned it.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> IndigoliteOreFeature.configuredFeature);
	}
}
