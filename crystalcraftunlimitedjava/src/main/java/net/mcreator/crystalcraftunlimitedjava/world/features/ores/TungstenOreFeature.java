/*
 * Registers a generated ore vein of the default state of
 * CrystalcraftUnlimitedJavaModBlocks.TUNGSTEN_ORE. A mod-bus handler registers a rule-test type,
 * builds a dimension-gated OreFeature with its configured form, and stores both in static fields.
 * A Forge-bus handler then hooks the configured feature into every biome's underground-ore stage
 * through a lazy supplier. The order matters: the supplier returns whatever the field holds when
 * it is invoked.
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
public class TungstenOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Null until registerFeature runs; read lazily by the supplier added in addFeatureToBiomes.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Returned by func_215180_a as this rule test's type; it is null until registration sets it.
	 */
	private static IRuleTestType<TungstenOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class TungstenOreFeatureRuleTest extends RuleTest {
		static final TungstenOreFeatureRuleTest INSTANCE = new TungstenOreFeatureRuleTest();
		/**
		 * Unit codec: there is nothing to encode, and decoding always yields the shared INSTANCE.
		 */
		static final Codec<TungstenOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		/**
		 * Only the exact default state of Blocks.field_150348_b passes, because the check uses
		 * reference equality rather than comparing blocks.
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
	private static class TungstenOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered first, because the rule test reports this type as soon as the configured
			// feature needs to serialize it.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:tungsten_ore_match"),
					() -> TungstenOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				// Stops with false, leaving the chunk untouched, in any dimension whose key is not
				// World.field_234918_g_.
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Dimension Feature Config:
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;

					// Dimension Criteria:
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;

					// Not Spawn:
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 4, wrapped with range placement (0, 0, 27), then the two chained calls;
			// the feature must be built before this line can use it.
			configuredFeature = feature.func_225566_b_(
					new OreFeatureConfig(TungstenOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.TUNGSTEN_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 27))).func_242728_a().func_242731_b(3);
			// The Feature registry entry and the WorldGenRegistries entry on the next line share
			// the path tungsten_ore_ores.
			event.getRegistry().register(feature.setRegistryName("tungsten_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:tungsten_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Added for every biome without checking it; the lambda defers reading configuredFeature
		// until world generation asks for it.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
