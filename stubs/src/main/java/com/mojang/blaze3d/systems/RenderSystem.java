// Stand-in for the game's renderer (1.20.1 API), not the real thing: it keeps the render state
// the screens set and draws nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	private static final float[] shaderColor = { 1, 1, 1, 1 };
	private static boolean blend;
	private static int[] blendFunc = { 1, 0 };

	public static void setShaderColor(float red, float green, float blue, float alpha) {
		shaderColor[0] = red;
		shaderColor[1] = green;
		shaderColor[2] = blue;
		shaderColor[3] = alpha;
	}

	public static void enableBlend() {
		blend = true;
	}

	public static void disableBlend() {
		blend = false;
	}

	/** Source alpha over one minus source alpha (GL 770, 771). */
	public static void defaultBlendFunc() {
		blendFunc = new int[] { 770, 771 };
	}
}
