/*
 * Registers an ore vein that may replace only the default state of one block and is limited to one
 * dimension. registerFeature, on the mod bus, fills three static fields in order: the rule-test
 * type, the dimension-checking feature, and the configured feature built from both.
 * addFeatureToBiomes then adds that configured feature to the underground-ores stage of every
 * biome as it loads. The rule test and the biome suppliers both depend on those fields already
 * being set.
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
public class WatermelonTourmalineOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Built and registered in registerFeature; biome suppliers dereference it later, during
	 * generation.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<WatermelonTourmalineOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class WatermelonTourmalineOreFeatureRuleTest extends RuleTest {
		/**
		 * Stateless singleton. The unit codec encodes no data and always returns this same object.
		 */
		static final WatermelonTourmalineOreFeatureRuleTest INSTANCE = new WatermelonTourmalineOreFeatureRuleTest();
		static final Codec<WatermelonTourmalineOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Matches only when the state is the very default-state object of Blocks.field_150348_b. A
		 * variant of that block with a changed property does not match.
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
	private static class WatermelonTourmalineOreFeatureRegisterHandler {
		/**
		 * CUSTOM_MATCH comes first so the rule test has a type when the config is built. The
		 * feature and the configured feature then share the path watermelon_tourmaline_ore_ores.
		 */
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:watermelon_tourmaline_ore_match"),
					() -> WatermelonTourmalineOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// Only World.field_234918_g_ passes; in any other dimension the call returns
					// false and the parent placement code is skipped.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Config values: vein size 4 and a range config of 0, 0, 27, with func_242731_b(2)
			// closing the chain.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(WatermelonTourmalineOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.WATERMELON_TOURMALINE_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 27))).func_242728_a()
					.func_242731_b(2);
			// setRegistryName gets only a path, while the configured feature below is keyed with
			// the crystalcraft_unlimited_java namespace written out.
			event.getRegistry().register(feature.setRegistryName("watermelon_tourmaline_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:watermelon_tourmaline_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Each biome gets a supplier rather than the object itself, so configuredFeature is read
		// when the supplier runs.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
