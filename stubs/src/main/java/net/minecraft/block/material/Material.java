// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.block.material;

public class Material {
	public static final Material AIR = new Material(false);
	/** Stone. */
	public static final Material field_151576_e = new Material(true);
	/** Iron. */
	public static final Material field_151573_f = new Material(true);

	private final boolean blocksLight;

	private Material(boolean blocksLight) {
		this.blocksLight = blocksLight;
	}

	public boolean blocksLight() {
		return blocksLight;
	}
}
