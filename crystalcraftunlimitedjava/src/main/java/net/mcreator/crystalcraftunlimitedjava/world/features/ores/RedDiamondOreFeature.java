/*
 * Places veins of the RED_DIAMOND_ORE block, but only in two biomes chosen by name. Unlike the
 * dimension-checked ore classes, its OreFeature subclass adds no check and defers straight to the
 * inherited logic, so the biome filter in addFeatureToBiomes is its only restriction.
 * registerFeature registers the rule-test type, builds the feature with a size of 4 and a range
 * maximum of 117, and registers both objects; the rule test accepts one block state.
 */
package net.mcreator.crystalcraftunlimitedjava.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.ISeedReader;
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

/**
 * Listens on the Forge bus for biome loading; registration happens on the mod bus in the nested
 * handler.
 */
@Mod.EventBusSubscriber
public class RedDiamondOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Assigned during registerFeature and read back by the rule test as its type.
	 */
	private static IRuleTestType<RedDiamondOreFeatureRuleTest> CUSTOM_MATCH = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Add the ore only to the listed biomes
		boolean biomeCriteria = false;
		// A ResourceLocation built without a namespace gets the default "minecraft" one, so only
		// those vanilla biome names match; if getName() returns null, equals gives false and the
		// biome is skipped.
		if (new ResourceLocation("nether_wastes").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("crimson_forest").equals(event.getName()))
			biomeCriteria = true;
		// Any biome other than the two listed leaves the event untouched.
		if (!biomeCriteria)
			return;
		// The supplier reads configuredFeature when called, not when it is added here.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RedDiamondOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered first because the rule test passed to the ore config below reports this
			// type.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:red_diamond_ore_match"),
					() -> RedDiamondOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// Delegates without any extra check, so placement depends only on the biome
					// filter and the rule test.
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// A size of 4, a range with offsets 0 and 0 and a maximum of 117, then func_242728_a
			// and func_242731_b(6) finish the chain.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(RedDiamondOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.RED_DIAMOND_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 117)))
					.func_242728_a().func_242731_b(6);
			// The unqualified name gets the active mod namespace from Forge, matching the explicit
			// key on the next call.
			event.getRegistry().register(feature.setRegistryName("red_diamond_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:red_diamond_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RedDiamondOreFeatureRuleTest extends RuleTest {
		static final RedDiamondOreFeatureRuleTest INSTANCE = new RedDiamondOreFeatureRuleTest();
		/**
		 * Stores no data; decoding always gives back the single INSTANCE.
		 */
		static final Codec<RedDiamondOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		// The ore may replace only this block state
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Matches only the default state of Blocks.field_150424_aL, compared by reference; the
			// same block in any other state is not replaced.
			if (blockAt == Blocks.field_150424_aL.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		/**
		 * Null until registerFeature has run.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
