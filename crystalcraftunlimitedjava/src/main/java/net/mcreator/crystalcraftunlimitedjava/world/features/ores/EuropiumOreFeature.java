/*
 * Adds europium ore veins to world generation. A MOD-bus handler registers a custom block-matching
 * rule type, an OreFeature subclass limited to one dimension, and a configured form of that
 * feature. A Forge-bus handler then appends the configured feature to the underground-ores stage
 * of every biome as it loads. The rule test lets veins replace only blocks equal to one block's
 * default state. All three static fields start null and are filled only by registerFeature.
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
public class EuropiumOreFeature {
	/**
	 * Holds the anonymous OreFeature subclass built in registerFeature, which is also registered
	 * under the path europium_ore_ores.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Set from the registry call's return value and returned by the rule test's type getter, so it
	 * reads null until registerFeature has run.
	 */
	private static IRuleTestType<EuropiumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class EuropiumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Runs first so that CUSTOM_MATCH is set before the configured feature, which embeds
			// the rule test, is built and registered.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:europium_ore_match"),
					() -> EuropiumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Takes the registry key of the world behind the seed reader. In any dimension
					// other than World.field_234920_i_, dimensionCriteria stays false and the
					// method returns false without calling super, so nothing is placed in that
					// chunk.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234920_i_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Combines the rule test, the europium ore block's default state and 7 as the
			// OreFeatureConfig size, then chains placement with TopSolidRangeConfig(0, 0, 128) and
			// two further calls, the last taking 3. Only the final result is stored.
			configuredFeature = (feature.func_225566_b_(new OreFeatureConfig(EuropiumOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.EUROPIUM_ORE.get().func_176223_P(), 7))).func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 128))).func_242728_a().func_242731_b(3);
			event.getRegistry().register(feature.setRegistryName("europium_ore_ores"));
			// The configured form goes into WorldGenRegistries.field_243653_e under a full
			// namespaced id, while the feature above is given only a path.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:europium_ore_ores"),
					configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class EuropiumOreFeatureRuleTest extends RuleTest {
		static final EuropiumOreFeatureRuleTest INSTANCE = new EuropiumOreFeatureRuleTest();
		/**
		 * The rule test has no fields to encode, so decoding always yields the shared INSTANCE.
		 */
		static final Codec<EuropiumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Compares by reference against the default state, so another state of the same block
			// does not match. A block equal to that default state returns true; anything else
			// returns false.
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
		// There is no biome check here, so every loading biome gets the feature and the dimension
		// test decides placement. The supplier reads the static field when it is called, not when
		// it is added, so it sees whatever registerFeature stored.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
