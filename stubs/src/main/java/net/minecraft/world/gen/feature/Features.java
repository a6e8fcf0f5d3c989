// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.placement.ConfiguredPlacement;
import net.minecraft.world.gen.placement.Placement;

public class Features {
	public static class Placements {
		/** Lifts the position to the surface of its column. */
		public static final ConfiguredPlacement<?> field_244000_k = Placement.HEIGHTMAP.func_227446_a_(null);
		/** Spreads the position over the chunk in x and z. */
		public static final ConfiguredPlacement<?> field_244001_l = Placement.SQUARE.func_227446_a_(null);
	}
}
