// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.world.gen.placement;

public class TopSolidRangeConfig {
	public final int bottom, top, max;

	public TopSolidRangeConfig(int bottom, int top, int max) {
		this.bottom = bottom;
		this.top = top;
		this.max = max;
	}
}
