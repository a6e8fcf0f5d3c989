/*
 * Adds a custom ore vein to world generation that replaces only one exact block state, and only in
 * one dimension. On the mod bus, registerFeature registers a rule-test type, builds an OreFeature
 * subclass with a dimension check, and wraps it with the ore block, vein size and placement. It
 * then registers both the feature and the configured feature. On the Forge bus, addFeatureToBiomes
 * gives each loading biome a supplier for the configured feature. The static fields stay null
 * until registerFeature runs, and the rule test and the biome supplier read them afterwards.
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
public class SerpentineOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Returned by the rule test as its type; it is null until registerFeature assigns it.
	 */
	private static IRuleTestType<SerpentineOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SerpentineOreFeatureRuleTest extends RuleTest {
		static final SerpentineOreFeatureRuleTest INSTANCE = new SerpentineOreFeatureRuleTest();
		/**
		 * Unit codec with no data: encoding writes nothing and decoding yields the shared
		 * INSTANCE, so the rule test has no per-use state.
		 */
		static final Codec<SerpentineOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Compares by reference with the state returned by Blocks.field_150377_bs.func_176223_P(),
		 * so only that exact state instance may be replaced; the random argument is unused.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150377_bs.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome filter is applied, so every biome receives the feature, and the dimension check
		// inside the feature limits where it actually generates. The supplier reads
		// configuredFeature when it is invoked, so it relies on registerFeature having run first.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SerpentineOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Assigned before the configured feature is built and registered, so the rule test's
			// type getter returns a registered type rather than null when the config is used.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:serpentine_ore_match"),
					() -> SerpentineOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Takes the key of the world being generated and accepts only
					// World.field_234920_i_; any other key returns false and places nothing.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234920_i_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The ore state is fetched through get() on the mod's block holder, so that block must
			// already be registered when this event fires. The vein size is 6 and the placement
			// range config is (0, 0, 128).
			configuredFeature = feature
					.func_225566_b_(
							new OreFeatureConfig(SerpentineOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.SERPENTINE_ORE.get().func_176223_P(), 6))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 128))).func_242728_a().func_242731_b(4);
			// setRegistryName returns the same feature, so naming and registering happen in one
			// step; this name carries no namespace, unlike the key used below.
			event.getRegistry().register(feature.setRegistryName("serpentine_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:serpentine_ore_ores"), configuredFeature);
		}
	}
}
