/*
 * Defines an ore feature that places IRIS_AGATE_ORE and attaches it to world generation. On the
 * MOD bus, registerFeature fills the three static fields in order: the rule-test type, an
 * OreFeature subclass that places nothing outside World.field_234918_g_, and a configured feature
 * that combines the rule test, the ore state, a size and a placement chain. On the Forge bus,
 * addFeatureToBiomes appends a supplier of that configured feature to each loading biome's
 * UNDERGROUND_ORES list. The supplier reads the static field each time it is called, so it returns
 * whatever registerFeature last stored.
 */
package net.mcreator.crystalcraftunlimitedjava.world.features.ores;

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
public class IrisAgateOreFeature {
	/**
	 * All three fields stay null until registerFeature runs, which assigns them together.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * addFeatureToBiomes does not copy this field: its supplier returns what the field holds at
	 * call time, which is null before registerFeature has run.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<IrisAgateOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class IrisAgateOreFeatureRuleTest extends RuleTest {
		/**
		 * The single shared instance, which the codec below always decodes to; the rule test holds
		 * no state to serialize.
		 */
		static final IrisAgateOreFeatureRuleTest INSTANCE = new IrisAgateOreFeatureRuleTest();
		static final com.mojang.serialization.Codec<IrisAgateOreFeatureRuleTest> codec = com.mojang.serialization.Codec.unit(() -> {
			return INSTANCE;
		});

		// Blocks the ore is allowed to replace
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Compares by reference, so only the exact state returned by func_176223_P matches and
			// any other state of the same block fails. Matching any one of the four checks returns
			// true; for example, a state equal to Blocks.field_196654_e.func_176223_P() passes the
			// third check.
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
		 * Returns the type that registerFeature stored, which is null if asked before that handler
		 * has run.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class IrisAgateOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Assigned before the configured feature is built, so INSTANCE already reports a
			// non-null type by the time it is placed in that feature.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:iris_agate_ore_match"), () -> IrisAgateOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Generates only in the Overworld
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					// Compares registry keys by reference; any other dimension returns false
					// before super places any block.
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Builds the OreFeatureConfig from the rule test, the ore block's state and size 4.
			// The chain then applies the Placement.field_242907_l placement with
			// TopSolidRangeConfig(0, 0, 22), then func_242728_a, then func_242731_b(2).
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(IrisAgateOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.IRIS_AGATE_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22))).func_242728_a().func_242731_b(2);
			// The feature is registered through the event under a bare name, while the configured
			// feature goes into WorldGenRegistries.field_243653_e under the full
			// crystalcraft_unlimited_java id; both use the path iris_agate_ore_ores.
			event.getRegistry().register(feature.setRegistryName("iris_agate_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:iris_agate_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome filter is applied: every BiomeLoadingEvent receives the supplier, and only the
		// dimension check inside the feature limits where the ore appears.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
