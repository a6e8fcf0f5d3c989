// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.item;

import net.minecraftforge.common.ToolType;

public class PickaxeItem extends Item {
	private final IItemTier tier;

	public PickaxeItem(IItemTier tier) {
		this.tier = tier;
	}

	public IItemTier func_200891_e() {
		return tier;
	}

	@Override
	public int getHarvestLevel(ToolType tool) {
		return tool == ToolType.PICKAXE ? tier.func_200925_d() : -1;
	}
}
