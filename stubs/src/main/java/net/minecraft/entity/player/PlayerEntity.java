// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class PlayerEntity {
	private ItemStack mainHand = ItemStack.EMPTY;

	/** The stack in the main hand. */
	public ItemStack func_184614_ca() {
		return mainHand;
	}

	public void setHeldItem(ItemStack stack) {
		this.mainHand = stack;
	}
}
