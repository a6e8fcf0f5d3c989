// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.item;

import net.minecraftforge.common.ToolType;

public class Item {
	/** The level at which this item works as the given tool, or -1 when it is not that tool. */
	public int getHarvestLevel(ToolType tool) {
		return -1;
	}
}
