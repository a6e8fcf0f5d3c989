// Stand-in for the game (1.20.1 API), not the real thing: the old API's position, new names.
package net.minecraft.core;

public class BlockPos extends net.minecraft.util.math.BlockPos {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	/** The block position that contains the point. */
	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public int m_123341_() {
		return getX();
	}

	public int m_123342_() {
		return getY();
	}

	public int m_123343_() {
		return getZ();
	}
}
