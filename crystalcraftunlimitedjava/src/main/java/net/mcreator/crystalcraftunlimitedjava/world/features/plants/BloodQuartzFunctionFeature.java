/*
 * Scatters BLOOD_QUARTZ_FUNCTION blocks as a flower-style cluster during vegetal decoration, only
 * in the dimension keyed World.field_234919_h_. The mod-bus handler builds an anonymous
 * DefaultFlowersFeature, configures it and registers both forms under
 * "blood_quartz_function_plants". The Forge-bus handler adds a supplier of configuredFeature to
 * every loading biome. Both static fields stay null until registerFeature has run.
 */
package net.mcreator.crystalcraftunlimitedjava.world.features.plants;

import java.util.Random;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.blockplacer.SimpleBlockPlacer;
import net.minecraft.world.gen.blockstateprovider.SimpleBlockStateProvider;
import net.minecraft.world.gen.feature.BlockClusterFeatureConfig;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.DefaultFlowersFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.Features;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BloodQuartzFunctionFeature {

	/**
	 * Created and registered by registerFeature; null before that.
	 */
	private static Feature<BlockClusterFeatureConfig> feature = null;

	/**
	 * Read lazily by the supplier in addFeatureToBiomes, so it must be set before biomes generate.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class BloodQuartzFunctionFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			feature = new DefaultFlowersFeature(BlockClusterFeatureConfig.field_236587_a_) {
				@Override
				public BlockState func_225562_b_(Random random, BlockPos bp, BlockClusterFeatureConfig fc) {
					// Always the block's default state, whatever the random, position or config
					// passed in.
					return CrystalcraftUnlimitedJavaModBlocks.BLOOD_QUARTZ_FUNCTION.get().func_176223_P();
				}

				public boolean generate(ISeedReader world, ChunkGenerator generator, Random random, BlockPos pos,
						BlockClusterFeatureConfig config) {
					{
						// The dimension gate: any world whose key is not World.field_234919_h_
						// makes generation return false without placing blocks.
						RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
						boolean dimensionCriteria = false;
						if (dimensionType == World.field_234919_h_)
							dimensionCriteria = true;
						if (!dimensionCriteria)
							return false;
					}
					// Calls super, not this, because this class's func_241855_a routes back into
					// generate; calling it here would recurse without end.
					return super.func_241855_a(world, generator, random, pos, config);
				}

				@Override
				public boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos,
						IFeatureConfig config) {
					// The entry point the engine calls; the cast throws ClassCastException if a
					// config other than BlockClusterFeatureConfig is passed.
					return generate(reader, generator, random, pos, (BlockClusterFeatureConfig) config);
				}
			};
			// The cluster config places the same default state through a SimpleBlockPlacer, with
			// builder argument 1, then two standard placements and a final modifier with argument
			// 5.
			configuredFeature = feature
					.func_225566_b_(new BlockClusterFeatureConfig.Builder(
							new SimpleBlockStateProvider(
									CrystalcraftUnlimitedJavaModBlocks.BLOOD_QUARTZ_FUNCTION.get().func_176223_P()),
							new SimpleBlockPlacer()).func_227315_a_(1).func_227322_d_())
					.func_227228_a_(Features.Placements.field_244000_k)
					.func_227228_a_(Features.Placements.field_244001_l).func_242731_b(5);
			// The raw feature and the namespaced configured feature share the path
			// "blood_quartz_function_plants".
			event.getRegistry().register(feature.setRegistryName("blood_quartz_function_plants"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:blood_quartz_function_plants"),
					configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The entry goes to every biome; the dimension check in generate is the only filter.
		event.getGeneration().getFeatures(GenerationStage.Decoration.VEGETAL_DECORATION).add(() -> configuredFeature);
	}
}
