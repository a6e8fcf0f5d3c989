/*
 * Wires a deepslate tanzanite ore feature into world generation. The mod-bus handler registers a
 * rule-test type, builds an OreFeature subclass that returns early outside one world key, and
 * configures veins of size 6 over a range with maximum 8. It then registers the feature in the
 * Forge registry and the configured feature in the world-gen registry. The default-bus handler
 * adds a lazily read supplier to every loading biome, so registration must have filled
 * configuredFeature before the supplier is called.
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
public class DeepslateTanzaniteOreFeature {
	/**
	 * Null until registerFeature builds the anonymous OreFeature subclass.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Assigned by the first statement of registerFeature; the rule test's type getter returns it.
	 */
	private static IRuleTestType<DeepslateTanzaniteOreFeatureRuleTest> CUSTOM_MATCH = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome check, so the ore is added to the underground-ores step of every biome that
		// loads.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> DeepslateTanzaniteOreFeature.configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateTanzaniteOreFeatureRuleTest extends RuleTest {
		static final DeepslateTanzaniteOreFeatureRuleTest INSTANCE = new DeepslateTanzaniteOreFeatureRuleTest();
		/**
		 * The unit codec needs no fields because the rule has no state; decoding returns INSTANCE.
		 */
		static final Codec<DeepslateTanzaniteOreFeatureRuleTest> codec = Codec
				.unit(() -> DeepslateTanzaniteOreFeatureRuleTest.INSTANCE);

		/**
		 * Same four default states as the tantalum test, compared by identity; non-default states
		 * never match.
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
			// Null before registration, so nothing should ask for the type earlier.
			return DeepslateTanzaniteOreFeature.CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateTanzaniteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered first so the type exists before the config that holds this rule test is
			// built.
			DeepslateTanzaniteOreFeature.CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_tanzanite_ore_match"),
					() -> DeepslateTanzaniteOreFeatureRuleTest.codec);
			DeepslateTanzaniteOreFeature.feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// The level behind the seed reader supplies the key for the world being
					// generated.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					// For a non-matching key, return false with nothing placed; otherwise defer to
					// the stock OreFeature generation.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Default state of the ore block, vein size 6, replacing blocks the rule test accepts.
			// The range config passes bottom offset 0, top offset 0 and maximum 8, and the final
			// call takes 1.
			DeepslateTanzaniteOreFeature.configuredFeature = DeepslateTanzaniteOreFeature.feature
					.func_225566_b_(new OreFeatureConfig(DeepslateTanzaniteOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_TANZANITE_ORE.get().func_176223_P(), 6))
					.func_227228_a_(
							Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8)))
					.func_242728_a()
					.func_242731_b(1);
			event.getRegistry()
					.register(DeepslateTanzaniteOreFeature.feature.setRegistryName("deepslate_tanzanite_ore_ores"));
			// The configured feature is registered under the feature's path with the namespace
			// written out, after being built just above.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_tanzanite_ore_ores"),
					DeepslateTanzaniteOreFeature.configuredFeature);
		}
	}
}
