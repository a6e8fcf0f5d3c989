// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

/** A vein of up to size blocks in the two-block cube at the position, set where the target accepts. */
public class OreFeature extends Feature<OreFeatureConfig> {
	public OreFeature(Codec<OreFeatureConfig> codec) {
		super(codec);
	}

	@Override
	public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
			OreFeatureConfig config) {
		boolean placed = false;
		for (int i = 0; i < config.size; i++) {
			// The game's veins run along a line instead.
			BlockPos at = pos.offset(rand.nextInt(2), rand.nextInt(2), rand.nextInt(2));
			if (config.target.func_215181_a(world.getBlockState(at), rand))
				placed |= world.setBlockState(at, config.state);
		}
		return placed;
	}
}
