// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

/** The part of a world that a feature may read and change while a chunk generates. */
public interface ISeedReader extends IBlockReader {
	/** The world this region belongs to. */
	World func_201672_e();

	boolean setBlockState(BlockPos pos, BlockState state);
}
