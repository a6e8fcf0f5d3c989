// Stand-in for the game (1.20.1 API), not the real thing.
package net.minecraft.world.level;

public class Level {
	/** True for the client's copy of the world. */
	public final boolean f_46443_;

	public Level(boolean clientSide) {
		this.f_46443_ = clientSide;
	}
}
