/*
 * Generates goshenite ore underground in every biome, restricted at placement time to a single
 * dimension and to four replaceable block states. registerFeature runs on the mod bus and
 * registers three things in order: the rule-test type, the feature and the configured feature.
 * addFeatureToBiomes runs on the Forge bus and appends a supplier that yields the configured
 * feature to each biome's underground-ore stage. Because CUSTOM_MATCH and configuredFeature are
 * static fields filled only by registerFeature, the rule test and the suppliers depend on that
 * method having already run.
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
public class GosheniteOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Null until registerFeature runs. The biome suppliers dereference it only when they are
	 * called.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	private static IRuleTestType<GosheniteOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class GosheniteOreFeatureRuleTest extends RuleTest {
		static final GosheniteOreFeatureRuleTest INSTANCE = new GosheniteOreFeatureRuleTest();
		static final Codec<GosheniteOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});
		/**
		 * Compares against four states by reference and returns true if any one matches. For
		 * example, a state equal to Blocks.field_196654_e.func_176223_P() fails the first two
		 * checks and passes the third. Any other state, including another state of the same block,
		 * returns false.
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
		 * Null until registerFeature has registered the type.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome filter here; the supplier defers reading configuredFeature until generation
		// asks for it.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class GosheniteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Must precede the config below, since the rule test's type lookup returns this field.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:goshenite_ore_match"),
					() -> GosheniteOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Uses GOSHENITE_ORE's state with an OreFeatureConfig size of 3, then chains placement
			// with TopSolidRangeConfig(0, 0, 22) and func_242731_b(4).
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(GosheniteOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.GOSHENITE_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22))).func_242728_a().func_242731_b(4);
			event.getRegistry().register(feature.setRegistryName("goshenite_ore_ores"));
			// Shares the path goshenite_ore_ores with the feature but goes into
			// WorldGenRegistries.field_243653_e.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:goshenite_ore_ores"), configuredFeature);
		}
	}
}
