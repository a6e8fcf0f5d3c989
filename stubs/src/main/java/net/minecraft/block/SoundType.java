// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.block;

public class SoundType {
	/** Metal. */
	public static final SoundType field_185852_e = new SoundType();
}
