/*
 * Places veins of one mod ore block in all loading biomes, only within a single dimension,
 * replacing any of four vanilla block states. On the Feature registry event, a MOD-bus handler
 * registers a rule-test type and builds a dimension-gated OreFeature. It gives that feature a vein
 * config and placement chain, then registers the feature and the configured form. A Forge-bus
 * listener passes each loading biome a supplier of the static configuredFeature. These static
 * fields remain null until the handler runs, so it must precede biome loading.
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

// Generates the Deepslate Silver Ore ore around the world
@Mod.EventBusSubscriber
public class DeepslateSilverOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * The rule test's type getter hands back this field; it is null before registerFeature assigns
	 * it.
	 */
	private static IRuleTestType<DeepslateSilverOreFeatureRuleTest> CUSTOM_MATCH = null;

	// Defines what blocks the ore block can replace
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateSilverOreFeatureRuleTest extends RuleTest {
		static final DeepslateSilverOreFeatureRuleTest INSTANCE = new DeepslateSilverOreFeatureRuleTest();
		/**
		 * Decoding with this unit codec always yields INSTANCE, since nothing is stored.
		 */
		static final Codec<DeepslateSilverOreFeatureRuleTest> codec = Codec
				.unit(() -> DeepslateSilverOreFeatureRuleTest.INSTANCE);

		/**
		 * Matches the exact default states of four vanilla blocks, more than the sibling features;
		 * each check can only set the result to true.
		 */
		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Each check is a reference comparison. For example, the default state of the second
			// listed block fails the first check, passes the second, and stays true through the
			// last two, while a non-default state of any of the four fails all four.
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

		@Override
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	// Registers the configured feature
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateSilverOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Done before INSTANCE enters the vein config, so CUSTOM_MATCH is no longer null when
			// the test's type is requested.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_silver_ore_match"),
					() -> DeepslateSilverOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// Looks up the key of the world behind the seed reader; a mismatch with the
					// one fixed key returns false and skips placement.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					// The inherited ore logic runs only after the dimension gate, with the
					// original arguments.
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Candidate blocks come from INSTANCE and the placed block is the mod ore's default
			// state. Size argument 6 is larger than the 4 used by related ore features, and the
			// range config is (0, 0, 8), with chained calls ending in 3.
			configuredFeature = feature
					.func_225566_b_(
							new OreFeatureConfig(DeepslateSilverOreFeatureRuleTest.INSTANCE,
									CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_SILVER_ORE.get().func_176223_P(), 6))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8)))
					.func_242728_a().func_242731_b(3);
			// The bare path is registered with Forge here, and the configured feature below is
			// registered with the same path under an explicit namespace.
			event.getRegistry().register(feature.setRegistryName("deepslate_silver_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_silver_ore_ores"), configuredFeature);
		}
	}

	// Add the configured feature to the biomes
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Every loading biome gets the supplier with no filter, and the supplier reads
		// configuredFeature at call time, after registration must have set it.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}
}
