/*
 * Adds ore veins built from the default state of CrystalcraftUnlimitedJavaModBlocks.TOURMALINE_ORE
 * to world generation, using two event handlers that share three static fields. When Features are
 * registered on the mod bus, the handler first registers a rule-test type. It then builds an
 * OreFeature subclass that generates only when the world's dimension key is World.field_234918_g_,
 * wraps it in a configured feature, and registers both. On each BiomeLoadingEvent on the Forge
 * bus, a supplier of that configured feature is appended to the biome's underground-ore stage.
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
public class TourmalineOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Stays null until registerFeature runs; the supplier given to biomes reads this field when it
	 * is called, so calling it before registration returns null.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Handed out by the rule test as its type, so it must be set before the rule test is
	 * serialized; registerFeature assigns it first.
	 */
	private static IRuleTestType<TourmalineOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class TourmalineOreFeatureRuleTest extends RuleTest {
		static final TourmalineOreFeatureRuleTest INSTANCE = new TourmalineOreFeatureRuleTest();
		/**
		 * Codec.unit always decodes to the one INSTANCE, because the test has no settings to
		 * store.
		 */
		static final Codec<TourmalineOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		/**
		 * Compares by reference (==) with the default state of Blocks.field_150348_b, so a state
		 * of that block with any other property value is not accepted.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class TourmalineOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Done before the configured feature is built, because its config carries INSTANCE,
			// whose type is read from CUSTOM_MATCH.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:tourmaline_ore_match"),
					() -> TourmalineOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				// Returns false and places nothing unless the underlying world's RegistryKey is
				// the same object as World.field_234918_g_; otherwise the stock ore logic runs.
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
			// Vein size 4 of the ore's default state, replacing only blocks the rule test accepts,
			// wrapped with a range placement of (0, 0, 27) and the two trailing calls; the final
			// chained result is what gets stored.
			configuredFeature = feature.func_225566_b_(
					new OreFeatureConfig(TourmalineOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.TOURMALINE_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 27))).func_242728_a().func_242731_b(3);
			event.getRegistry().register(feature.setRegistryName("tourmaline_ore_ores"));
			// Uses the same path as the Feature registry entry, but with the
			// crystalcraft_unlimited_java namespace stated explicitly.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:tourmaline_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome filter is applied, so every loaded biome gets the supplier; dimension gating
		// happens inside the feature.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
