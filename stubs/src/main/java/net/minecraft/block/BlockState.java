// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.block;

/** A block's state; every block here has one, its default state. */
public class BlockState {
	private final Block block;

	BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
