/*
 * Places veins of the default state of CrystalcraftUnlimitedJavaModBlocks.TURQUOISE_ORE during
 * world generation. During Feature registration, a mod-bus handler registers a rule-test type,
 * creates an OreFeature that runs only when the dimension key is World.field_234918_g_, configures
 * it, and registers both objects. A Forge-bus handler adds a supplier of the configured feature to
 * each biome's underground ores. Unlike a single-block target, the rule test here accepts any of
 * four block default states.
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
public class TurquoiseOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Null until registerFeature assigns it; the biome supplier reads it at call time.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Null until registerFeature assigns it; func_215180_a returns it as the rule test's type.
	 */
	private static IRuleTestType<TurquoiseOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class TurquoiseOreFeatureRuleTest extends RuleTest {
		static final TurquoiseOreFeatureRuleTest INSTANCE = new TurquoiseOreFeatureRuleTest();
		/**
		 * Always decodes to INSTANCE, since the test carries no data.
		 */
		static final Codec<TurquoiseOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		/**
		 * The four checks are independent ifs that can only set the flag to true, so a match on
		 * any one is accepted; each compares by reference with a block's default state, so
		 * non-default states fail.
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

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class TurquoiseOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Must precede building the configured feature, whose config holds INSTANCE and so
			// depends on this type.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:turquoise_ore_match"),
					() -> TurquoiseOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				// Generation is skipped with false in any dimension except the one keyed
				// World.field_234918_g_; there the call defers to the stock ore logic.
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Dimension Feature Config:
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;

					// Dimension Criteria:
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;

					// Not Spawn:
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 6, range placement (0, 0, 22), then the chained calls, ending with
			// func_242731_b(2); the resulting object is what biomes receive.
			configuredFeature = feature.func_225566_b_(
					new OreFeatureConfig(TurquoiseOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.TURQUOISE_ORE.get().func_176223_P(), 6))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22))).func_242728_a().func_242731_b(2);
			// The Feature registry entry and the WorldGenRegistries entry below share the path
			// turquoise_ore_ores.
			event.getRegistry().register(feature.setRegistryName("turquoise_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:turquoise_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Runs for every biome as it loads, with no filter; the dimension check lives in the
		// feature itself.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
