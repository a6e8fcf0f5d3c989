// Stand-in for the game (1.16.5 API), not the real thing: one chunk of a world, filled by its
// caller, that features generate into.
package net.minecraft.world.gen;

import java.util.Arrays;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;

public class WorldGenRegion implements ISeedReader {
	public static final int SIZE = 16, HEIGHT = 256;

	private final World world;
	private final BlockState[] blocks = new BlockState[SIZE * HEIGHT * SIZE];

	public WorldGenRegion(World world) {
		this.world = world;
		Arrays.fill(blocks, Blocks.field_150350_a.func_176223_P());
	}

	@Override
	public World func_201672_e() {
		return world;
	}

	public static boolean isInside(BlockPos pos) {
		return pos.getX() >= 0 && pos.getX() < SIZE && pos.getZ() >= 0 && pos.getZ() < SIZE && pos.getY() >= 0
				&& pos.getY() < HEIGHT;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return isInside(pos) ? blocks[index(pos)] : Blocks.field_150350_a.func_176223_P();
	}

	@Override
	public boolean setBlockState(BlockPos pos, BlockState state) {
		if (!isInside(pos))
			return false;
		blocks[index(pos)] = state;
		return true;
	}

	/** The y above the highest block that is not air in the column, or 0 for an empty column. */
	public int surfaceAt(int x, int z) {
		for (int y = HEIGHT - 1; y >= 0; y--)
			if (getBlockState(new BlockPos(x, y, z)) != Blocks.field_150350_a.func_176223_P())
				return y + 1;
		return 0;
	}

	/** The sky's light at pos: 15 at the top, less each block's opacity on the way down. */
	public int skyLightAt(BlockPos pos) {
		int light = 15;
		for (int y = HEIGHT - 1; y > pos.getY() && light > 0; y--) {
			BlockPos above = new BlockPos(pos.getX(), y, pos.getZ());
			BlockState state = getBlockState(above);
			light = Math.max(0, light - state.getBlock().func_200011_d(state, this, above));
		}
		return light;
	}

	private static int index(BlockPos pos) {
		return (pos.getY() * SIZE + pos.getZ()) * SIZE + pos.getX();
	}
}
