/*
 * Adds a custom ore vein to world generation, limited to one dimension. On feature registration, a
 * mod-bus handler first registers a rule-test type. It then builds an OreFeature subclass that
 * bails out in any other dimension, attaches an ore config and a placement chain, and registers
 * both the feature and its configured form. A separate game-bus listener appends a supplier of the
 * configured feature to the underground-ore stage of each loading biome. The three static fields
 * are shared by these handlers and hold null until the registration event has run.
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
public class DeepslateUraniumOreFeature {
	/**
	 * Assigned once in registerFeature, where its registry name is also set before it is handed to
	 * the Forge registry.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Null until registerFeature runs; the biome supplier returns whatever this holds at the
	 * moment it is called.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Returned as the rule test's type, so the test's type lookup yields null until
	 * registerFeature has stored the registered value here.
	 */
	private static IRuleTestType<DeepslateUraniumOreFeature.DeepslateUraniumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateUraniumOreFeatureRuleTest extends RuleTest {
		/**
		 * Single shared instance; the unit codec below always yields this same object, so decoding
		 * never produces a second test.
		 */
		static final DeepslateUraniumOreFeature.DeepslateUraniumOreFeatureRuleTest INSTANCE = new DeepslateUraniumOreFeature.DeepslateUraniumOreFeatureRuleTest();
		static final Codec<DeepslateUraniumOreFeature.DeepslateUraniumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return DeepslateUraniumOreFeature.DeepslateUraniumOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Matches by reference on each block's default state, so a listed block in any non-default
		 * state is not replaced. The random source is ignored and any one of the four matches is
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
		 * Reads the outer static field rather than a constant, so the result depends on
		 * registerFeature having run first.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateUraniumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered before the feature is built, so the type already exists when the config
			// below references the rule test; the supplier just returns the unit codec.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_uranium_ore_match"),
					() -> DeepslateUraniumOreFeatureRuleTest.codec);
			// An anonymous OreFeature subclass whose only change is a dimension gate placed in
			// front of the normal ore placement.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					boolean dimensionCriteria = false;
					// Takes the registry key of the world behind the seed reader and compares it
					// by reference with one fixed key.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					// In any other dimension it reports nothing placed and never reaches the
					// parent logic.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 3 of the uranium ore default state, replacing whatever the rule test
			// accepts, followed by chained placement with range config (0, 0, 8) and a trailing
			// count argument of 2.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(DeepslateUraniumOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_URANIUM_ORE.get().func_176223_P(), 3)).func_227228_a_(Placement.field_242907_l.func_227446_a_(
					new TopSolidRangeConfig(0, 0, 8))).func_242728_a().func_242731_b(2);
			// The registry name goes onto the same object the configured feature wraps, so both
			// refer to one feature instance.
			event.getRegistry().register(feature.setRegistryName("deepslate_uranium_ore_ores"));
			// Reuses the feature's path with the mod namespace, so the configured form and the
			// plain feature share one identifier.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_uranium_ore_ores"),
					configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda reads the static field when invoked, not when added, so it sees the value
		// assigned in registerFeature; no biome filter is applied here.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> DeepslateUraniumOreFeature.configuredFeature);
	}

}
