/*
 * Registers an ore feature that places the DEEPSLATE_OPAL_ORE state wherever a custom rule test
 * accepts the existing block, and attaches it to the underground ore stage of every loading biome.
 * registerFeature, on the mod bus, sets CUSTOM_MATCH first, then creates the feature with its
 * dimension check, builds configuredFeature and registers both. addFeatureToBiomes, on the Forge
 * bus, adds a supplier that reads configuredFeature lazily, so it depends on registerFeature
 * having run first.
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
public class DeepslateOpalOreFeature {
	/**
	 * Static state set once by registerFeature and null before it; the biome supplier reads
	 * configuredFeature.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateOpalOreFeatureRuleTest extends RuleTest {
		/**
		 * Config and codec share this single stateless object.
		 */
		static final DeepslateOpalOreFeatureRuleTest INSTANCE = new DeepslateOpalOreFeatureRuleTest();
		/**
		 * The unit codec carries no data and always yields INSTANCE when decoding.
		 */
		static final Codec<DeepslateOpalOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Exact identity test against the func_176223_P state of four blocks; any other state of
		 * those blocks does not match.
		 */
		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// All four comparisons are evaluated in turn; a match on any of them leaves the flag
			// true.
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
		 * Gives back CUSTOM_MATCH as it stands, so before registerFeature the answer is null.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return DeepslateOpalOreFeature.CUSTOM_MATCH;
		}
	}

	/**
	 * Assigned from the registry call in registerFeature and returned by func_215180_a.
	 */
	private static IRuleTestType<DeepslateOpalOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateOpalOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The rule test type is registered before the feature, so CUSTOM_MATCH is already set
			// once the config holding INSTANCE is built.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_opal_ore_match"),
					() -> DeepslateOpalOreFeatureRuleTest.codec);
			DeepslateOpalOreFeature.feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The world key must equal World.field_234918_g_; otherwise the override
					// returns false and skips super, so the ore only appears in that one
					// dimension.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size is 4 here, compared with 3 in the niobium file. The placement uses
			// TopSolidRangeConfig(0, 0, 8), which means bottom offset 0, top offset 0 and maximum
			// 8, and the chain ends with func_242728_a and func_242731_b(3).
			DeepslateOpalOreFeature.configuredFeature = DeepslateOpalOreFeature.feature
					.func_225566_b_(new OreFeatureConfig(DeepslateOpalOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_OPAL_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 8)))
					.func_242728_a().func_242731_b(3);
			// The Forge feature registry gets the raw feature as deepslate_opal_ore_ores, and the
			// configured one goes into WorldGenRegistries under that same path.
			event.getRegistry().register(DeepslateOpalOreFeature.feature.setRegistryName("deepslate_opal_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_opal_ore_ores"), configuredFeature);
		}
	}
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
			// The supplier reads configuredFeature only when invoked, and every biome event
			// receives it.
			event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
