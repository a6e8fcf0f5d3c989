/*
 * Registers a custom ore feature with Forge and attaches it to biomes. registerFeature runs on the
 * mod bus. It first stores the registered rule-test type in CUSTOM_MATCH, then defines an
 * OreFeature that declines to generate outside one dimension. It gives that feature a
 * configuration and registers the feature and its configured form. addFeatureToBiomes, on the game
 * bus, appends a supplier of the configured feature to the underground-ore stage of every biome
 * event it receives. The static fields link these steps and hold null until registration runs.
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
public class AmazoniteOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * This is only set inside registerFeature, so the rule test reports a null type if it is asked
	 * earlier.
	 */
	private static IRuleTestType<AmazoniteOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class AmazoniteOreFeatureRuleTest extends RuleTest {
		static final AmazoniteOreFeatureRuleTest INSTANCE = new AmazoniteOreFeatureRuleTest();
		static final Codec<AmazoniteOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * The test succeeds only for the exact default-state object of Blocks.field_150348_b,
		 * because identity comparison ignores other states of the same block. The random argument
		 * is not consulted.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class AmazoniteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Assigned first, so that the rule test handed to OreFeatureConfig below can already
			// report its registered type.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:amazonite_ore_match"),
					() -> AmazoniteOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// Fetches the registry key of the underlying world and requires it to be the
					// same reference as World.field_234918_g_. Every other dimension yields false
					// before any ore is placed.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The config uses a vein size of 4 and TopSolidRangeConfig(0, 0, 27), followed by
			// func_242728_a and func_242731_b(3).
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(AmazoniteOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.AMAZONITE_ORE.get().func_176223_P(), 4))
					.func_227228_a_(
							Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 27)))
					.func_242728_a().func_242731_b(3);
			event.getRegistry().register(feature.setRegistryName("amazonite_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:amazonite_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda defers its read of the static field until the generation settings call it.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}
}
