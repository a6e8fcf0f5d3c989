/*
 * Adds a custom ore vein to world generation that replaces any of four exact block states, and
 * only in one dimension. registerFeature, subscribed on the mod bus, registers a rule-test type
 * and defines an OreFeature subclass that checks the dimension. It configures that subclass with
 * the ore block, a vein size of 5 and placement, then registers the feature and the configured
 * feature. addFeatureToBiomes, on the Forge bus, hands each loading biome a supplier for the
 * configured feature. The three static fields are shared and are only assigned inside
 * registerFeature.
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
public class SmokyQuartzOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * The rule test's type, read through func_215180_a; it is null until registerFeature runs.
	 */
	private static IRuleTestType<SmokyQuartzOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SmokyQuartzOreFeatureRuleTest extends RuleTest {
		static final SmokyQuartzOreFeatureRuleTest INSTANCE = new SmokyQuartzOreFeatureRuleTest();
		/**
		 * Unit codec: nothing is serialized, and decoding returns the single INSTANCE.
		 */
		static final Codec<SmokyQuartzOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Replacement is allowed when the state is the same object as any of the four default
		 * states from Blocks. Each if is checked in turn, and a single match makes the result
		 * true. The random argument is ignored.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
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

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Each biome receives the supplier unconditionally, and the dimension check in the feature
		// decides whether anything generates. The supplier reads the static field at call time, so
		// registerFeature must have assigned it first.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SmokyQuartzOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registering the type before the configured feature is built means INSTANCE reports a
			// registered type rather than null when that configuration is later used.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:smoky_quartz_ore_match"),
					() -> SmokyQuartzOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Reads the key of the world being generated; only a reference match with
					// World.field_234918_g_ lets generation continue.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					// For the accepted dimension, generation falls through to the inherited
					// OreFeature logic with unchanged arguments.
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// SMOKY_QUARTZ_ORE is looked up with get(), so the block must already be registered.
			// The vein size is 5, the range config is (0, 0, 22), and the final call takes 2, the
			// smallest of these ore files.
			configuredFeature = feature.func_225566_b_(
					new OreFeatureConfig(SmokyQuartzOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.SMOKY_QUARTZ_ORE.get().func_176223_P(), 5))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22))).func_242728_a().func_242731_b(2);
			// setRegistryName returns the feature itself, which allows naming and registration in
			// one expression.
			event.getRegistry().register(feature.setRegistryName("smoky_quartz_ore_ores"));
			// The configured feature is also registered in the world-gen registry under the mod
			// namespace, which is separate from the Forge feature registry.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:smoky_quartz_ore_ores"), configuredFeature);
		}
	}
}
