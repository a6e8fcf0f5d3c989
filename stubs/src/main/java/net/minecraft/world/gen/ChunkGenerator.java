// Stand-in for the game (1.16.5 API), not the real thing: loads biomes through the loader's
// event and decorates a chunk with a biome's features.
package net.minecraft.world.gen;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public class ChunkGenerator {
	/** Loads a biome: mods add their features to its generation settings. */
	public static BiomeGenerationSettingsBuilder loadBiome(String name) {
		BiomeLoadingEvent event = new BiomeLoadingEvent(new ResourceLocation(name));
		MinecraftForge.EVENT_BUS.post(event);
		return event.getGeneration();
	}

	/** Runs the biome's configured features in stage order, each from the chunk's corner. */
	public void generate(WorldGenRegion region, BiomeGenerationSettingsBuilder biome, Random random) {
		// The game reseeds the random for each feature and stage; here one random runs them all.
		for (GenerationStage.Decoration stage : GenerationStage.Decoration.values())
			for (Supplier<ConfiguredFeature<?, ?>> feature : biome.getFeatures(stage))
				feature.get().generate(region, this, random, new BlockPos(0, 0, 0));
	}
}
