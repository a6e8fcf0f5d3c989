// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.entity.player;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;

public class PlayerEntity {
	private ItemStack mainHand = ItemStack.EMPTY;

	/** The stack in the main hand. */
	public ItemStack func_184614_ca() {
		return mainHand;
	}

	public void setHeldItem(ItemStack stack) {
		this.mainHand = stack;
	}

	/** Breaks the block with the held item; true when the block drops. */
	public boolean breakBlock(ISeedReader world, BlockPos pos) {
		BlockState state = world.getBlockState(pos);
		world.setBlockState(pos, Blocks.field_150350_a.func_176223_P());
		return state.getBlock().canHarvestBlock(state, world, pos, this);
	}
}
