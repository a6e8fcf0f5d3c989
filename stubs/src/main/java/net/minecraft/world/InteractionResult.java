// Stand-in for the game (1.20.1 API), not the real thing.
package net.minecraft.world;

public enum InteractionResult {
	/** Done, and the client swings the arm. */
	SUCCESS,
	/** Done, on the server. */
	CONSUME,
	/** Not done. */
	PASS
}
