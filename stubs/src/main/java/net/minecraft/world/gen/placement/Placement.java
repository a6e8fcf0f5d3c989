// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.world.gen.placement;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.WorldGenRegion;

/** Turns one position into the positions a decorated feature is placed at. */
public class Placement<DC> {
	/** Range: y from bottom up to max - top. */
	public static final Placement<TopSolidRangeConfig> field_242907_l = new Placement<>(
			(world, random, config, pos) -> config.max - config.top <= config.bottom ? List.of()
					: List.of(new BlockPos(pos.getX(), config.bottom + random.nextInt(config.max - config.top - config.bottom),
							pos.getZ())));
	public static final Placement<Integer> COUNT = new Placement<>((world, random, count, pos) -> {
		List<BlockPos> positions = new ArrayList<>();
		for (int i = 0; i < count; i++)
			positions.add(pos);
		return positions;
	});
	public static final Placement<Void> SQUARE = new Placement<>((world, random, config, pos) -> List
			.of(pos.offset(random.nextInt(WorldGenRegion.SIZE), 0, random.nextInt(WorldGenRegion.SIZE))));
	public static final Placement<Void> HEIGHTMAP = new Placement<>((world, random, config, pos) -> List.of(
			new BlockPos(pos.getX(), ((WorldGenRegion) world).surfaceAt(pos.getX(), pos.getZ()), pos.getZ())));

	interface Positions<DC> {
		List<BlockPos> at(ISeedReader world, Random random, DC config, BlockPos pos);
	}

	final Positions<DC> positions;

	private Placement(Positions<DC> positions) {
		this.positions = positions;
	}

	/** This placement with a config. */
	public ConfiguredPlacement<DC> func_227446_a_(DC config) {
		return new ConfiguredPlacement<>(this, config);
	}
}
