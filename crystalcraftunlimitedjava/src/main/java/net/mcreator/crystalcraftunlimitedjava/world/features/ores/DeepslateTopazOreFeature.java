/*
 * Generates topaz ore in one dimension, replacing a single host block state, during the
 * underground-ore stage of every biome that loads. registerFeature, on the mod bus, registers the
 * rule-test codec and builds a dimension-guarded OreFeature and its configured form, keeping all
 * three in static fields. addFeatureToBiomes, on the Forge bus, passes each biome a supplier that
 * reads configuredFeature later. That field must therefore be filled by the time generation calls
 * the supplier.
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
public class DeepslateTopazOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Holds the registered type of the _match codec, which func_215180_a returns. It is null
	 * before registration.
	 */
	private static IRuleTestType<DeepslateTopazOreFeatureRuleTest> CUSTOM_MATCH = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda defers reading configuredFeature, so the biome gets the value set by
		// registerFeature rather than the null the field starts with.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateTopazOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The codec is registered through a supplier, and its type is kept for the rule test.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_topaz_ore_match"), () -> DeepslateTopazOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The dimension key of the underlying world is compared by reference with
					// World.field_234918_g_.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					// Outside that dimension the method places nothing and returns false; inside
					// it, the base OreFeature does the work.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The config sets a vein size of 4 with the topaz block's func_176223_P() state, and
			// the range config is bottom offset 0, top offset 0, maximum 8. The count-like final
			// argument here is 2, against 3 for technetium and titanium.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(DeepslateTopazOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_TOPAZ_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a()
					.func_242731_b(2);
			// The feature and its configured form share the path deepslate_topaz_ore_ores across
			// the two registries.
			event.getRegistry().register(feature.setRegistryName("deepslate_topaz_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_topaz_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateTopazOreFeatureRuleTest extends RuleTest {
		/**
		 * The sole instance, used in the ore config and by the codec.
		 */
		static final DeepslateTopazOreFeatureRuleTest INSTANCE = new DeepslateTopazOreFeatureRuleTest();
		/**
		 * Decoding this codec reads no data and returns INSTANCE.
		 */
		static final Codec<DeepslateTopazOreFeatureRuleTest> codec = Codec.unit(() -> {
			return DeepslateTopazOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Unlike the four-state checks for technetium and titanium, only one state is accepted,
		 * and it is compared with ==.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			// This is true only if the one check matched.
			return blockCriteria;
		}

		/**
		 * Reads CUSTOM_MATCH at call time, so it is null until registerFeature has stored it.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
