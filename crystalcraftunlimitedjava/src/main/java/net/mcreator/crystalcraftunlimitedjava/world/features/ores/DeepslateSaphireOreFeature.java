/*
 * Places veins of one mod ore block underground in every biome that loads, but only inside a
 * single dimension. When the Feature registry event fires, the MOD-bus handler registers a
 * rule-test type. It then builds an OreFeature subclass, wraps it with a vein config and a
 * placement chain, and registers both the feature and the configured result. The Forge-bus
 * listener hands each loading biome a supplier that reads the shared static configuredFeature. All
 * three static fields start null and are filled only by that handler, so biome loading must follow
 * it.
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

// Generates the Deepslate Saphire Ore ore around the world
@Mod.EventBusSubscriber
public class DeepslateSaphireOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Returned by the rule test's type getter, which yields null until registerFeature has stored
	 * the registered codec here.
	 */
	private static IRuleTestType<DeepslateSaphireOreFeatureRuleTest> CUSTOM_MATCH = null;

	// Defines what blocks the ore block can replace
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateSaphireOreFeatureRuleTest extends RuleTest {
		static final DeepslateSaphireOreFeatureRuleTest INSTANCE = new DeepslateSaphireOreFeatureRuleTest();
		/**
		 * Codec.unit stores no data and always decodes to INSTANCE, so every decoded rule test is
		 * this same object.
		 */
		static final Codec<DeepslateSaphireOreFeatureRuleTest> codec = Codec
				.unit(() -> DeepslateSaphireOreFeatureRuleTest.INSTANCE);

		/**
		 * Matches only the exact default state of one vanilla block.
		 */
		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// The check uses == on state objects, so only that exact default state object passes;
			// any other state object fails.
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		@Override
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	// Registers the configured feature
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateSaphireOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Runs first so that CUSTOM_MATCH is set before INSTANCE goes into the vein config
			// below and can be asked for its type.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_saphire_ore_match"),
					() -> DeepslateSaphireOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// Takes the key of the world behind the seed reader; any key but one fixed
					// value makes the method return false and place nothing.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					// Only after the dimension check passes does the inherited ore logic run, with
					// the arguments unchanged.
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The vein takes its replaceable blocks from INSTANCE and places the mod ore's default
			// state, with size argument 4. It is then given a range placement built from (0, 0,
			// 8), and the trailing chained calls end with argument 3.
			configuredFeature = feature
					.func_225566_b_(
							new OreFeatureConfig(DeepslateSaphireOreFeatureRuleTest.INSTANCE,
									CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_SAPHIRE_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8)))
					.func_242728_a().func_242731_b(3);
			// The feature gets the bare path here, while the configured feature below is
			// registered under the same path with an explicit namespace.
			event.getRegistry().register(feature.setRegistryName("deepslate_saphire_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_saphire_ore_ores"), configuredFeature);
		}
	}

	// Add the configured feature to the biomes
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome filter, so every loading biome gets it; the supplier reads configuredFeature
		// only when invoked, so the field must be set by then.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}
}
