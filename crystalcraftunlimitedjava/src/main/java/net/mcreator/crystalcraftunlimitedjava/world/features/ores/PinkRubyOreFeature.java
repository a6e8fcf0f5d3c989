/*
 * Generates veins of PINK_RUBY_ORE in every biome, but only in the World.field_234918_g_ dimension
 * and only where they replace the func_176223_P state of Blocks.field_150348_b. On the mod bus,
 * registerFeature registers a custom rule-test type and builds an OreFeature subclass that checks
 * the dimension before placing. It then configures and registers that feature. On the Forge bus,
 * addFeatureToBiomes adds the configured feature to each loading biome. The static fields are
 * filled only by registerFeature, so later callers depend on that order.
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
public class PinkRubyOreFeature {
	/**
	 * Both fields stay null until registerFeature assigns them.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	/**
	 * The rule test returns this from func_215180_a, so it stays null until registerFeature has
	 * run.
	 */
	private static IRuleTestType<PinkRubyOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PinkRubyOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The type is registered first under the pink_ruby_ore_match id, so the rule test can
			// name it when the configured feature is built and serialized.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:pink_ruby_ore_match"),
					() -> PinkRubyOreFeatureRuleTest.codec);

			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Biomes are not filtered, so the dimension filter lives here at placement
					// time. Any dimension key other than World.field_234918_g_ returns false and
					// leaves the chunk unchanged.
					boolean dimensionCriteria = false;
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The vein size argument is 4. TopSolidRangeConfig(0, 0, 8) makes the range placement
			// draw y as nextInt(8 - 0) + 0, which gives 0 to 7. The last chained call takes 3.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(PinkRubyOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.PINK_RUBY_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a().func_242731_b(3);
			event.getRegistry().register(feature.setRegistryName("pink_ruby_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:pink_ruby_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Every biome gets the feature. The supplier reads configuredFeature when called, so it
		// sees the value registerFeature stored.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PinkRubyOreFeatureRuleTest extends RuleTest {
		static final PinkRubyOreFeatureRuleTest INSTANCE = new PinkRubyOreFeatureRuleTest();
		/**
		 * Codec.unit always decodes to the shared INSTANCE, because the test has no fields.
		 */
		static final Codec<PinkRubyOreFeatureRuleTest> codec = Codec.unit(() -> {
			return PinkRubyOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Matches by identity against the default state of one block; any other state, including
		 * non-default states of that block, is left unreplaced.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		/**
		 * Returns the type assigned in registerFeature; it is null before that handler runs.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
