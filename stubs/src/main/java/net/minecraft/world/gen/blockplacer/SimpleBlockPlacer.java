// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.world.gen.blockplacer;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;

public class SimpleBlockPlacer {
	public boolean place(ISeedReader world, BlockPos pos, BlockState state) {
		return world.setBlockState(pos, state);
	}
}
