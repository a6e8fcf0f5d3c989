// Stand-in for the game (1.16.5 API) and its loader's block hooks, not the real thing.
package net.minecraft.block;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class Block extends AbstractBlock {
	private final BlockState defaultState = new BlockState(this);

	public Block(AbstractBlock.Properties properties) {
		super(properties);
	}

	public BlockState func_176223_P() {
		return defaultState;
	}

	/**
	 * The loader's rule: a block that needs no tool always drops; otherwise the held item must be
	 * the block's harvest tool at the block's harvest level or above.
	 */
	public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos, PlayerEntity player) {
		if (!properties.requiresTool)
			return true;
		return properties.harvestTool != null
				&& player.func_184614_ca().func_77973_b().getHarvestLevel(properties.harvestTool) >= properties.harvestLevel;
	}
}
