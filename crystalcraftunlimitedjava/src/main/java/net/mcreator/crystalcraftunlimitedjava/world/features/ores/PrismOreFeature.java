/*
 * Registers an ore feature that places PRISM_ORE and adds it to biome generation. On the mod bus,
 * registerFeature sets CUSTOM_MATCH, then builds and registers the feature and its configured
 * form. Later, addFeatureToBiomes gives configuredFeature to the underground-ore list of every
 * biome. Ore is only placed in the World.field_234918_g_ dimension, and only into any of four
 * specific block states.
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
public class PrismOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * CUSTOM_MATCH is null until registerRuleTestType runs, and PrismOreFeatureRuleTest's type
	 * getter returns it as-is.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;	private static IRuleTestType<PrismOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PrismOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Must come first, so the rule test's type is registered before the config that uses
			// the test is created.
			registerRuleTestType();
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// Any dimension key other than the exact World.field_234918_g_ instance makes
					// this return false with nothing placed; a match delegates to OreFeature.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_) {
						dimensionCriteria = true;
					}
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Size 4 goes to OreFeatureConfig, with the four-state rule test as target.
			// TopSolidRangeConfig(0, 0, 10) sets bottom offset 0, top offset 0 and maximum 10,
			// followed by func_242728_a and func_242731_b(4).
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(PrismOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.PRISM_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 10)))
					.func_242728_a().func_242731_b(4);
			event.getRegistry().register(feature.setRegistryName("prism_ore_ores"));
			// Registered under crystalcraft_unlimited_java:prism_ore_ores, the same path the plain
			// feature uses in its own registry.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:prism_ore_ores"),
					configuredFeature);
		}

		private static void registerRuleTestType() {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:prism_ore_match"), () -> PrismOreFeatureRuleTest.codec);
		}

	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Every biome is given the entry, because the dimension check inside the feature is the
		// only filter. The lambda reads the static field at call time.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature); }

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PrismOreFeatureRuleTest extends RuleTest {
		/**
		 * The unit codec returns this single instance on decode, so there is nothing to serialize.
		 */
		static final PrismOreFeatureRuleTest INSTANCE = new PrismOreFeatureRuleTest();
		static final Codec<PrismOreFeatureRuleTest> codec = Codec.unit(() -> {
			return PrismOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Four independent identity checks, with no early return; a state matching any one of them
		 * sets the flag. Other states of the same blocks do not match.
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
}
