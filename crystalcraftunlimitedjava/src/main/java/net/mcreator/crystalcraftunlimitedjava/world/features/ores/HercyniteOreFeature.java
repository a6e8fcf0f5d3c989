/*
 * Registers one ore vein feature and hooks it into biome loading. The mod-bus registerFeature
 * fills the three static fields in order: rule-test type, then feature, then configured feature.
 * The default-bus addFeatureToBiomes hands each loading biome a supplier of the configured
 * feature. The rule test here accepts a single block state, and placement stops in any dimension
 * whose key is not World.field_234918_g_.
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
public class HercyniteOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * The biome supplier reads this lazily, so it holds null until registerFeature assigns it.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<HercyniteOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class HercyniteOreFeatureRuleTest extends RuleTest {
		static final HercyniteOreFeatureRuleTest INSTANCE = new HercyniteOreFeatureRuleTest();
		static final Codec<HercyniteOreFeatureRuleTest> codec = Codec.unit(() -> {
			return HercyniteOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Returns true only when blockAt is the very object from
		 * Blocks.field_150348_b.func_176223_P(); every other state is left unreplaced.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P()) {
				blockCriteria = true;
			}
			return blockCriteria;
		}

		/**
		 * Reads CUSTOM_MATCH at call time, so it returns null before registerFeature has run.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class FeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Must be registered before the configured feature that refers to
			// HercyniteOreFeatureRuleTest.INSTANCE.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:hercynite_ore_match"),
					() -> {
						return HercyniteOreFeatureRuleTest.codec;
					});
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The key is compared with ==, so generation proceeds to the superclass only
					// for the key identical to World.field_234918_g_; every other world gets
					// false.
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
			// Vein size 3 with TopSolidRangeConfig(0, 0, 44) and func_242731_b(3), against 22 and
			// 4 for hackmantite.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(HercyniteOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.HERCYNITE_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 44))).func_242728_a().func_242731_b(3);
			// The Forge feature registry entry and the world-gen registry entry share the path
			// hercynite_ore_ores.
			event.getRegistry().register(feature.setRegistryName("hercynite_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:hercynite_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Added for every biome without a name check; the supplier returns whatever
		// configuredFeature holds when it is called.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> {
			return configuredFeature;
		});
	}
}
