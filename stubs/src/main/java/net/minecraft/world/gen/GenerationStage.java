// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.world.gen;

public class GenerationStage {
	/** The decoration stages, in the order a chunk runs them. */
	public enum Decoration {
		/**
		 * The game has more stages; these two keep its relative order.
		 */
		UNDERGROUND_ORES, VEGETAL_DECORATION
	}
}
