// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.item;

public enum ItemTier implements IItemTier {
	WOOD(0), STONE(1), IRON(2), DIAMOND(3), GOLD(0), NETHERITE(4);

	private final int harvestLevel;

	ItemTier(int harvestLevel) {
		this.harvestLevel = harvestLevel;
	}

	@Override
	public int func_200925_d() {
		return harvestLevel;
	}
}
