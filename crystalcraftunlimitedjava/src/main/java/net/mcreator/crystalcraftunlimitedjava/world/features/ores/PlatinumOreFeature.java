/*
 * Generates veins of PLATINUM_ORE in every biome, limited at placement time to the
 * World.field_234918_g_ dimension and to replacing the func_176223_P state of any of four listed
 * blocks. On the mod bus, registerFeature registers a custom rule-test type and builds a
 * dimension-checking OreFeature subclass. It then configures the feature with its vein size and
 * placement and registers both forms. On the Forge bus, addFeatureToBiomes adds the configured
 * feature to each biome's underground ore stage. The static fields are assigned only in
 * registerFeature, which must run before they are read.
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
public class PlatinumOreFeature {
	/**
	 * Both fields stay null until registerFeature assigns them.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	/**
	 * The rule test returns this from func_215180_a, so it is null until registerFeature has run.
	 */
	private static IRuleTestType<PlatinumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PlatinumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The type is registered first, under the platinum_ore_match id, with the unit codec
			// that serializes INSTANCE.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:platinum_ore_match"),
					() -> PlatinumOreFeatureRuleTest.codec);

			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// No biome filter applies, so this check is what keeps the ore out of other
					// dimensions. A key other than World.field_234918_g_ makes the method return
					// false without placing anything.
					boolean dimensionCriteria = false;
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The vein size argument is 3. TopSolidRangeConfig(0, 0, 8) makes the range placement
			// draw y as nextInt(8 - 0) + 0, which gives 0 to 7. The last chained call takes 4.
			configuredFeature = feature.func_225566_b_(
					new OreFeatureConfig(PlatinumOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.PLATINUM_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a().func_242731_b(4);
			event.getRegistry().register(feature.setRegistryName("platinum_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:platinum_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Every biome gets the feature. The supplier reads configuredFeature when called, so it
		// sees the value stored in registerFeature.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PlatinumOreFeatureRuleTest extends RuleTest {
		static final PlatinumOreFeatureRuleTest INSTANCE = new PlatinumOreFeatureRuleTest();
		/**
		 * Codec.unit always decodes to the shared INSTANCE, because the test has no fields.
		 */
		static final Codec<PlatinumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return PlatinumOreFeatureRuleTest.INSTANCE;
		});

		public boolean func_215181_a(BlockState blockAt, Random random) {
			// The four checks do not return early, so blockAt matches if it is the same instance
			// as any listed func_176223_P state. Any other state of those blocks is not replaced.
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

		/**
		 * Returns the type assigned in registerFeature; it is null before that handler runs.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
