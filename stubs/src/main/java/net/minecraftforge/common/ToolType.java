// Stand-in for the mod loader (1.16.5 API), not the real thing.
package net.minecraftforge.common;

public class ToolType {
	public static final ToolType PICKAXE = new ToolType();
}
