/*
 * Defines a block whose harvest check depends on the held item. If it is a PickaxeItem, that
 * pickaxe's tier value must be at least 2, which agrees with the harvestLevel(2) set in the
 * constructor. Any other item falls through to the base Block check.
 */
package net.mcreator.crystalcraftunlimitedjava.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.PickaxeItem;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.ToolType;

public class RawCopperBlockBlock extends Block {

	public RawCopperBlockBlock() {
		super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
				.func_200947_a(SoundType.field_185852_e).func_200948_a(5f, 10f)
				.func_235861_h_().harvestLevel(2).harvestTool(ToolType.PICKAXE));
	}

	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// This is a constant for every state and position, and all three arguments are ignored.
		return 15;
	}

	@Override
	public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos, PlayerEntity player) {
		if (player.func_184614_ca().func_77973_b() instanceof PickaxeItem) {
			// For example, a tier value of 1 yields false, while 2 or 3 yields true.
			return ((PickaxeItem) player.func_184614_ca().func_77973_b()).func_200891_e().func_200925_d() >= 2;
		} else {
			return super.canHarvestBlock(state, world, pos, player);
		}
	}
}
