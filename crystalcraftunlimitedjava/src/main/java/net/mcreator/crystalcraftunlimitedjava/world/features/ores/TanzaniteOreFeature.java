/*
 * Adds a tanzanite ore vein to world generation in every biome, but limits actual placement to one
 * dimension. The mod-bus handler builds the match type, an ore feature with a dimension check, and
 * the configured feature into static fields. The Forge-bus handler gives each biome a supplier for
 * that configured feature. At generation time, the overridden placement method returns false
 * outside World.field_234918_g_, and the rule test then limits replacement to a single block
 * state.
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
public class TanzaniteOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<TanzaniteOreFeatureRuleTest> CUSTOM_MATCH = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// There is no biome filter, so every loaded biome gets the supplier, and the dimension
		// check in the feature does the filtering instead.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class TanzaniteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Set before the feature is built, since the rule test's func_215180_a returns this
			// field.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:tanzanite_ore_match"), () -> TanzaniteOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					{
						// The dimension key is taken from the world reached through the seed
						// reader, each time a vein is attempted.
						RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
						boolean dimensionCriteria = false;
						// This is a reference comparison of RegistryKey values, so only that exact
						// key instance passes.
						if (dimensionType == World.field_234918_g_)
							dimensionCriteria = true;
						// Returning false here skips the vein entirely and never reaches super.
						if (!dimensionCriteria)
							return false;
					}
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size is 4, with 0, 0, 22 and func_242731_b(3) for placement, the same numbers
			// as sunset jasper except 3 instead of 2.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(TanzaniteOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.TANZANITE_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22))).func_242728_a().func_242731_b(3);
			// The path tanzanite_ore_ores is reused for the configured feature entry just below.
			event.getRegistry().register(feature.setRegistryName("tanzanite_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:tanzanite_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class TanzaniteOreFeatureRuleTest extends RuleTest {
		static final TanzaniteOreFeatureRuleTest INSTANCE = new TanzaniteOreFeatureRuleTest();
		static final Codec<TanzaniteOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);
		/**
		 * Only the exact state from Blocks.field_150348_b.func_176223_P() matches under ==; random
		 * is ignored.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		/**
		 * Returns the shared field, which is null until registerFeature has assigned it.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
