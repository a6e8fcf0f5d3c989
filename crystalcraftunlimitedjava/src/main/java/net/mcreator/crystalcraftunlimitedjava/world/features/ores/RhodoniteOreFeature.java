/*
 * Places veins of the RHODONITE_ORE block, restricted at generation time to the dimension key
 * World.field_234920_i_. registerFeature registers the rule-test type first, then builds the
 * dimension-checked OreFeature, configures it with a size of 3 and a range maximum of 63, and
 * registers both. addFeatureToBiomes adds it to the underground-ores stage of every loading biome,
 * so the dimension check is the only filter on where it runs. The rule test accepts one
 * replaceable block state.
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

/**
 * Forge-bus subscriber for biome loading; the nested classes take the mod bus.
 */
@Mod.EventBusSubscriber
public class RhodoniteOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Filled in by registerFeature; the rule test returns it as its type.
	 */
	private static IRuleTestType<RhodoniteOreFeatureRuleTest> CUSTOM_MATCH = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Every biome receives the supplier, which reads configuredFeature only when it is
		// invoked.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RhodoniteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Done first because the rule test in the ore config reports CUSTOM_MATCH as its type.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:rhodonite_ore_match"),
					() -> RhodoniteOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// Generate only in the allowed dimension
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					// This class checks World.field_234920_i_ rather than the key used by the
					// other dimension-checked ores; for any other key the method returns false
					// before super runs.
					if (dimensionType == World.field_234920_i_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// A size of 3, a range with offsets 0 and 0 and a maximum of 63, then func_242728_a
			// and func_242731_b(4) complete the chain.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(RhodoniteOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.RHODONITE_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 63)))
					.func_242728_a().func_242731_b(4);
			// Forge adds the mod namespace to this bare name, giving the same key that is written
			// out in full below.
			event.getRegistry().register(feature.setRegistryName("rhodonite_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:rhodonite_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RhodoniteOreFeatureRuleTest extends RuleTest {
		static final RhodoniteOreFeatureRuleTest INSTANCE = new RhodoniteOreFeatureRuleTest();
		/**
		 * The codec carries no fields and always decodes to the shared INSTANCE.
		 */
		static final Codec<RhodoniteOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		// The ore may replace only this block state
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Only the default state of Blocks.field_150377_bs passes, since the test compares
			// references to that one state.
			if (blockAt == Blocks.field_150377_bs.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		/**
		 * Returns null if called before registerFeature.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
