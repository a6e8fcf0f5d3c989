// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.item;

public interface IItemTier {
	/** The harvest level of tools of this tier. */
	int func_200925_d();
}
