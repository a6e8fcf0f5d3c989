// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.item;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(new Item());

	private final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item func_77973_b() {
		return item;
	}
}
