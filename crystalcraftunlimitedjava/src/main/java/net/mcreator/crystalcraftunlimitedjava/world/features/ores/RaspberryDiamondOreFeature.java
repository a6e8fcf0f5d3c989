/*
 * Places veins of the RASPBERRY_DIAMOND_ORE block, following the same registration order and bus
 * split as the other ore classes. registerFeature registers the rule-test type, builds an
 * OreFeature limited to one dimension key, configures it with a size of 4 and a range maximum of
 * 27, and registers both objects. addFeatureToBiomes then attaches the configured feature to the
 * underground-ores stage of every biome as it loads. The rule test accepts exactly one block state
 * as replaceable.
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
 * Subscribes to the Forge bus; only the nested classes listen on the mod bus.
 */
@Mod.EventBusSubscriber
public class RaspberryDiamondOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Null until registerFeature assigns it, and the rule test returns whatever this field holds.
	 */
	private static IRuleTestType<RaspberryDiamondOreFeatureRuleTest> CUSTOM_MATCH = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Applies to all biomes; the supplier fetches configuredFeature lazily each time the
		// generator asks for it.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RaspberryDiamondOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Must run before the configured feature is built, since the rule test's type comes
			// from this field.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:raspberry_diamond_ore_match"),
					() -> RaspberryDiamondOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// Generate only in the allowed dimension
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					// A dimension key other than World.field_234918_g_ ends the call with false,
					// so super never runs and nothing is written to the world.
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// A size of 4, a range with offsets 0 and 0 and a maximum of 27, then func_242728_a
			// and func_242731_b(3) complete the chain.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(RaspberryDiamondOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.RASPBERRY_DIAMOND_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 27)))
					.func_242728_a().func_242731_b(3);
			// Forge supplies the mod namespace for this unqualified name, so it matches the fully
			// written key used just below.
			event.getRegistry().register(feature.setRegistryName("raspberry_diamond_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:raspberry_diamond_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RaspberryDiamondOreFeatureRuleTest extends RuleTest {
		static final RaspberryDiamondOreFeatureRuleTest INSTANCE = new RaspberryDiamondOreFeatureRuleTest();
		/**
		 * A stateless codec: nothing is written and decoding always yields the shared INSTANCE.
		 */
		static final Codec<RaspberryDiamondOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		// The ore may replace only this block state
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// Only a block in exactly the default state of Blocks.field_150348_b matches, because
			// the comparison is by reference on that one state.
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		/**
		 * Null until registerFeature has registered the type.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
