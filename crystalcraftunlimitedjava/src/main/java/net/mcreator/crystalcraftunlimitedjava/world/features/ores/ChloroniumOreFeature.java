/*
 * Adds chloronium ore veins to overworld world generation. On the mod-bus feature registry event,
 * the handler registers a rule-test type, builds an ore feature gated to one dimension, wraps it
 * in its ore and placement settings, and registers both objects. On every biome load, the
 * Forge-bus handler adds the configured feature to the underground ores stage. The three static
 * fields carry state between these handlers and hold null until registration runs.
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
public class ChloroniumOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Returned by the rule test's type getter, so that getter yields null if it is called before
	 * registerFeature assigns this.
	 */
	private static IRuleTestType<ChloroniumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ChloroniumOreFeatureRuleTest extends RuleTest {
		/**
		 * The test has no state, so one shared instance serves both the codec and the ore config.
		 */
		static final ChloroniumOreFeatureRuleTest INSTANCE = new ChloroniumOreFeatureRuleTest();
		/**
		 * Codec.unit writes no data and always decodes to INSTANCE.
		 */
		static final Codec<ChloroniumOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		// Ore may replace stone, granite, diorite and andesite
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// Each check uses == against a block's default state, so a block in any other state
			// fails; one hit among the four makes the result true.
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

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ChloroniumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Assigned first so the rule test has a registered type under chloronium_ore_match
			// before the config that holds the test is built.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:chloronium_ore_match"), () -> ChloroniumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {

					// Only generate in the overworld
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					// The dimension key is compared by reference with World.field_234918_g_; every
					// other key, mod dimensions included, fails.
					boolean dimensionCriteria = false;

					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;

					// Returning false places nothing for this call.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The ore config takes the rule test, the ore block's default state and a vein size of
			// 3. The range config passes bottom and top offsets of 0 and a maximum of 8, and the
			// final call gets 4.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(ChloroniumOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.CHLORONIUM_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a()
					.func_242731_b(4);
			// The bare path matches the path of the configured-feature key registered below.
			event.getRegistry().register(feature.setRegistryName("chloronium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:chloronium_ore_ores"), configuredFeature);
		}
	}

	/**
	 * There is no biome check, so every loaded biome gets the feature and only the dimension gate
	 * limits where the ore appears.
	 */
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier reads configuredFeature when it is called, not when it is added, so it
		// picks up the value set in registerFeature.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
