/*
 * Registers an ore vein that replaces the default state of Blocks.field_150377_bs and generates
 * only when the world key equals World.field_234920_i_. registerFeature runs on the mod bus and
 * sets CUSTOM_MATCH, feature and configuredFeature in that order, since each later step uses an
 * earlier one. addFeatureToBiomes adds a supplier of configuredFeature to every biome's
 * underground-ores stage, with no filtering by biome. The dimension filtering happens only when
 * the feature tries to place.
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
public class WhiteDiamondOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Assigned once in registerFeature and reached by biomes only through the supplier lambda.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Read by the rule test's type getter, so it holds null until registerFeature runs.
	 */
	private static IRuleTestType<WhiteDiamondOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class WhiteDiamondOreFeatureRuleTest extends RuleTest {
		/**
		 * The codec and the ore config share this single instance, so the test needs no per-use
		 * data.
		 */
		static final WhiteDiamondOreFeatureRuleTest INSTANCE = new WhiteDiamondOreFeatureRuleTest();
		static final Codec<WhiteDiamondOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Identity comparison against one default state; any other state, including other states
		 * of the same block, returns false.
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

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class WhiteDiamondOreFeatureRegisterHandler {
		/**
		 * The type registration must come before the config uses the rule test. The configured
		 * feature exists only after the feature is built and registered.
		 */
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:white_diamond_ore_match"),
					() -> WhiteDiamondOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// The placement world's key must match World.field_234920_i_ exactly;
					// otherwise false is returned and no ore is placed.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234920_i_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 5, a range config of 0, 0, 128, then func_242731_b(10).
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(WhiteDiamondOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.WHITE_DIAMOND_ORE.get().func_176223_P(), 5))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 128)))
					.func_242728_a().func_242731_b(10);
			event.getRegistry().register(feature.setRegistryName("white_diamond_ore_ores"));
			// Registered under the namespaced id
			// crystalcraft_unlimited_java:white_diamond_ore_ores, which shares its path with the
			// feature's registry name.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:white_diamond_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Added to all biomes; a biome of a dimension other than World.field_234920_i_ still
		// receives the feature, but it places nothing there.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
