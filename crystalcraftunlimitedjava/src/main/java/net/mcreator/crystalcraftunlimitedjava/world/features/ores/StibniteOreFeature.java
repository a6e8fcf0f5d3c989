/*
 * Adds stibnite ore to underground generation in one dimension. It differs from the sibling ore
 * features in accepting four host blocks instead of one. registerFeature on the mod bus stores a
 * rule-test type, a dimension-gated OreFeature and its configured form in static fields, in that
 * order, and registers each one. addFeatureToBiomes reads the configured field lazily through a
 * supplier attached to every loading biome.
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
public class StibniteOreFeature {

	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?,?> configuredFeature = null;
	private static IRuleTestType<StibniteOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class StibniteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {

			// Must precede feature construction, because the rule test's func_215180_a returns
			// this field and would give null otherwise.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:stibnite_ore_match"), () -> StibniteOreFeatureRuleTest.codec);

			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// only generate in the overworld
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					// Returns false, placing nothing, whenever the world's dimension key is not
					// the one compared above.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The config value 6 is the largest among these ore files. The range ceiling 22 and
			// the final 2 complete the placement.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(StibniteOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.STIBNITE_ORE.get().func_176223_P(),
					6)).func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22)))
					.func_242728_a().func_242731_b(2);

			event.getRegistry().register(feature.setRegistryName("stibnite_ore_ores"));
			// Stored under the same path as the Feature, but in the separate registry for
			// configured features.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:stibnite_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome is filtered out, so each BiomeLoadingEvent adds the ore.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class StibniteOreFeatureRuleTest extends RuleTest {
		static final StibniteOreFeatureRuleTest INSTANCE = new StibniteOreFeatureRuleTest();
		/**
		 * Decoding ignores input and always returns INSTANCE, since the test has no fields.
		 */
		static final Codec<StibniteOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});
		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Four independent checks, with no else or early return. All of them run and any match
			// sets the flag, so their order does not matter, and another host block needs only one
			// more check like these.
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196650_c.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196654_e.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196656_g.func_176223_P())
				blockCriteria = true;
			// True if blockAt is the default state of any of the four blocks. A state with changed
			// properties matches none of them.
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
