/*
 * Registers an ore feature that places the DEEPSLATE_PLATINUM_ORE state into blocks passing a
 * custom rule test, and adds it to the underground ores of every biome that loads. The mod-bus
 * handler registerFeature sets CUSTOM_MATCH, then creates a dimension-gated OreFeature, configures
 * it into configuredFeature and registers both. The Forge-bus handler addFeatureToBiomes gives
 * each biome a supplier over configuredFeature, and that supplier reads null if registerFeature
 * has not yet run.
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
public class DeepslatePlatinumOreFeature {
	/**
	 * Assigned once in registerFeature; before that both are null.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslatePlatinumOreFeatureRuleTest extends RuleTest {
		/**
		 * Shared, stateless instance returned by the codec and passed into the config.
		 */
		static final DeepslatePlatinumOreFeatureRuleTest INSTANCE = new DeepslatePlatinumOreFeatureRuleTest();
		/**
		 * A unit codec: it serializes no fields and always decodes to INSTANCE.
		 */
		static final Codec<DeepslatePlatinumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Passes only for exact func_176223_P states of the four listed blocks, matched by
		 * reference equality.
		 */
		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// No early return: each of the four comparisons runs, and the flag ends true if any
			// one matched.
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P()) {
				blockCriteria = true;
			}
			if (blockAt == Blocks.field_196650_c.func_176223_P()) {
				blockCriteria = true;
			}
			if (blockAt == Blocks.field_196654_e.func_176223_P()) {
				blockCriteria = true;
			}
			if (blockAt == Blocks.field_196656_g.func_176223_P()) {
				blockCriteria = true;
			}
			return blockCriteria;
		}

		/**
		 * Before registerFeature runs, this returns null because CUSTOM_MATCH is not yet assigned.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return DeepslatePlatinumOreFeature.CUSTOM_MATCH;
		}
	}

	/**
	 * Written by registerFeature from the registry call and returned by func_215180_a.
	 */
	private static IRuleTestType<DeepslatePlatinumOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslatePlatinumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// First step of registration, so CUSTOM_MATCH is set before the feature and config are
			// created.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_platinum_ore_match"),
					() -> DeepslatePlatinumOreFeatureRuleTest.codec);
			DeepslatePlatinumOreFeature.feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Generation proceeds only when the world key is World.field_234918_g_; for
					// any other key the override returns false and super's placement never runs.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 3 and TopSolidRangeConfig(0, 0, 8), that is bottom offset 0, top offset 0
			// and maximum 8. The chain ends with func_242728_a and func_242731_b(4), which is the
			// highest of the four ore files, against 2 for peridot.
			DeepslatePlatinumOreFeature.configuredFeature = DeepslatePlatinumOreFeature.feature
					.func_225566_b_(new OreFeatureConfig(DeepslatePlatinumOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_PLATINUM_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 8)))
					.func_242728_a().func_242731_b(4);
			// The raw feature is named deepslate_platinum_ore_ores, and the configured feature is
			// stored in WorldGenRegistries under the same path.
			event.getRegistry()
					.register(DeepslatePlatinumOreFeature.feature.setRegistryName("deepslate_platinum_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_platinum_ore_ores"), configuredFeature);
		}
	}
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
			// configuredFeature is read when the biome invokes the supplier. Every biome gets this
			// entry, since nothing filters the event.
			event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
