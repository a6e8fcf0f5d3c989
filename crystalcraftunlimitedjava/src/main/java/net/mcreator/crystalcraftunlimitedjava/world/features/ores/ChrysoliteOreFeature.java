/*
 * Places chrysolite ore veins during overworld generation. The mod-bus feature registry handler
 * registers a rule-test type, creates an ore feature limited to one dimension, attaches ore and
 * placement settings to it, and registers the feature and the configured feature. The Forge-bus
 * handler then adds the configured feature to the underground ores stage of every biome that
 * loads. The static fields carry the registered objects between the handlers and are null before
 * registration.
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
public class ChrysoliteOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Read by the rule test's type getter, which returns null until registerFeature has set this
	 * field.
	 */
	private static IRuleTestType<ChrysoliteOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ChrysoliteOreFeatureRuleTest extends RuleTest {
		/**
		 * Because the test holds no fields, this single instance is used by both the codec and the
		 * ore config.
		 */
		static final ChrysoliteOreFeatureRuleTest INSTANCE = new ChrysoliteOreFeatureRuleTest();
		/**
		 * Codec.unit serializes nothing and always decodes to INSTANCE.
		 */
		static final Codec<ChrysoliteOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		// Ore may replace stone, granite, diorite and andesite
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// Only the exact default state of each block matches, because the comparison uses ==;
			// any true check makes the result true.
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
	private static class ChrysoliteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registers the type under chrysolite_ore_match, which must exist before the test is
			// used in the ore config.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:chrysolite_ore_match"), () -> ChrysoliteOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {

					// Only generate in the overworld
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					// The current dimension key has to be the same reference as
					// World.field_234918_g_, or the gate fails.
					boolean dimensionCriteria = false;

					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;

					// Any other dimension gets false and no placement.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The ore config uses the rule test, the chrysolite ore default state and a vein size
			// of 5. The range config has offsets of 0 and a maximum of 22, and the final call gets
			// 2, the smallest value in this group.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(ChrysoliteOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.CHRYSOLITE_ORE.get().func_176223_P(), 5))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22))).func_242728_a()
					.func_242731_b(2);
			// The bare path matches the configured-feature key registered below.
			event.getRegistry().register(feature.setRegistryName("chrysolite_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:chrysolite_ore_ores"), configuredFeature);
		}
	}

	/**
	 * Every loaded biome receives the feature, since no biome check exists here.
	 */
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier defers reading configuredFeature until generation asks for it.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
