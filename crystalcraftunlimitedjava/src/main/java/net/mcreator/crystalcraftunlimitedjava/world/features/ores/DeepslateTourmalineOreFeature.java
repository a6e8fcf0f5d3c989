/*
 * Generates tourmaline ore in a single dimension, replacing only one host block state, and hooks
 * into the underground-ore stage of every biome as it loads. The mod-bus registerFeature stores
 * the registered rule-test type, a dimension-checking OreFeature and the configured feature in
 * static fields, then registers the last two. The Forge-bus addFeatureToBiomes adds a supplier
 * that reads configuredFeature when invoked, so registration has to precede generation or that
 * supplier yields null.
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
public class DeepslateTourmalineOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Filled by registerFeature from the _match codec registration and returned by the rule test;
	 * it starts as null.
	 */
	private static IRuleTestType<DeepslateTourmalineOreFeatureRuleTest> CUSTOM_MATCH = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Each biome gets a supplier rather than the value, because the value is read from the
		// static field only when generation calls the supplier.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateTourmalineOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The type obtained from registering the codec supplier is stored so func_215180_a can
			// return it.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_tourmaline_ore_match"), () -> DeepslateTourmalineOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The dimension test uses the key of the world behind the seed reader and
					// checks identity with World.field_234918_g_.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					// Any other dimension yields false with no blocks placed; the matching one
					// runs the base OreFeature logic.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The config uses vein size 4 and the tourmaline block's func_176223_P() state, with a
			// range config of bottom offset 0, top offset 0 and maximum 8. The final argument is
			// 1, the lowest of the four ore features.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(DeepslateTourmalineOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_TOURMALINE_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a()
					.func_242731_b(1);
			// The registry path deepslate_tourmaline_ore_ores names the feature in the event's
			// registry and the configured feature in WorldGenRegistries.field_243653_e.
			event.getRegistry().register(feature.setRegistryName("deepslate_tourmaline_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_tourmaline_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateTourmalineOreFeatureRuleTest extends RuleTest {
		/**
		 * Shared singleton, placed in the ore config and returned by the codec.
		 */
		static final DeepslateTourmalineOreFeatureRuleTest INSTANCE = new DeepslateTourmalineOreFeatureRuleTest();
		/**
		 * The unit codec encodes nothing and always decodes to INSTANCE.
		 */
		static final Codec<DeepslateTourmalineOreFeatureRuleTest> codec = Codec.unit(() -> {
			return DeepslateTourmalineOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * One identity comparison with a single func_176223_P() state, so every other state and
		 * block is rejected.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			// This is true only when the one check matched.
			return blockCriteria;
		}

		/**
		 * Before registerFeature runs, this returns null.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
