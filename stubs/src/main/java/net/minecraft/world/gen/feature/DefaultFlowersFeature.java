// Stand-in for the game (1.16.5 API), not the real thing. It extends Feature as a raw type, so
// subclasses override func_241855_a with an IFeatureConfig parameter.
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

@SuppressWarnings("rawtypes")
public class DefaultFlowersFeature extends Feature {
	@SuppressWarnings("unchecked")
	public DefaultFlowersFeature(Codec<BlockClusterFeatureConfig> codec) {
		super(codec);
	}

	/** The state to place at a position. */
	public BlockState func_225562_b_(Random random, BlockPos bp, BlockClusterFeatureConfig fc) {
		return fc.stateProvider.state;
	}

	/** Tries the config's count of positions near pos and places into air that stands on a block. */
	@Override
	public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random random, BlockPos pos,
			IFeatureConfig config) {
		BlockClusterFeatureConfig cluster = (BlockClusterFeatureConfig) config;
		BlockState air = Blocks.field_150350_a.func_176223_P();
		boolean placed = false;
		for (int i = 0; i < cluster.tries; i++) {
			BlockPos at = pos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4),
					random.nextInt(8) - random.nextInt(8));
			// Any block below will do here; the game asks the flower whether it can stand there.
			if (world.getBlockState(at) == air && world.getBlockState(at.offset(0, -1, 0)) != air)
				placed |= cluster.blockPlacer.place(world, at, func_225562_b_(random, at, cluster));
		}
		return placed;
	}
}
