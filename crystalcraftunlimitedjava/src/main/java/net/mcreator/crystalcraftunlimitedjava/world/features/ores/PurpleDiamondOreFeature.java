/*
 * Registers an ore feature that places PURPLE_DIAMOND_ORE and adds it to biome generation. On the
 * mod bus, registerFeature first registers the rule-test type into CUSTOM_MATCH, then builds,
 * configures and registers the feature. addFeatureToBiomes later adds configuredFeature to the
 * underground ores of every biome. The feature only generates in the World.field_234920_i_
 * dimension, and only replaces one exact block state.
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
public class PurpleDiamondOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * The three fields start null and are written by registerFeature; the rule test and the biome
	 * supplier read them afterwards.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;	private static IRuleTestType<PurpleDiamondOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PurpleDiamondOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Runs before the config is made, so CUSTOM_MATCH holds the registered type when the
			// rule test's type getter is queried.
			registerRuleTestType();
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// World key compared by reference with World.field_234920_i_; any other
					// dimension returns false and places no ore.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234920_i_) {
						dimensionCriteria = true;
					}
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The config uses size 5 with the single-state rule test. The range settings are
			// bottom 0, top 0 and maximum 128, then func_242728_a and func_242731_b(6) are chained
			// on.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(PurpleDiamondOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.PURPLE_DIAMOND_ORE.get().func_176223_P(), 5))
					.func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 128)))
					.func_242728_a().func_242731_b(6);
			event.getRegistry().register(feature.setRegistryName("purple_diamond_ore_ores"));
			// Stored in WorldGenRegistries.field_243653_e under the fully namespaced id, separate
			// from the plain feature's registration above.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:purple_diamond_ore_ores"),
					configuredFeature);
		}

		private static void registerRuleTestType() {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:purple_diamond_ore_match"), () -> PurpleDiamondOreFeatureRuleTest.codec);
		}

	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome check is made; the supplier returns configuredFeature as it is when generation
		// asks for it, so registerFeature must already have run.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature); }

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PurpleDiamondOreFeatureRuleTest extends RuleTest {
		/**
		 * Single shared instance; the unit codec yields it on every decode.
		 */
		static final PurpleDiamondOreFeatureRuleTest INSTANCE = new PurpleDiamondOreFeatureRuleTest();
		static final Codec<PurpleDiamondOreFeatureRuleTest> codec = Codec.unit(() -> {
			return PurpleDiamondOreFeatureRuleTest.INSTANCE;
		});

		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Only the exact state instance returned here counts; other states of that block, and
			// every other block, are not replaced.
			if (blockAt == Blocks.field_150377_bs.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
