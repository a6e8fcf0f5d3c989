// Stand-in for the game (1.20.1 API), not the real thing.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
	private final Level level;
	private final Inventory inventory = new Inventory(this);
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	private double x, y, z;
	/** The open menu, or null. */
	public AbstractContainerMenu containerMenu;

	public Player(Level level) {
		this.level = level;
	}

	public Level m_9236_() {
		return level;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack m_21120_(InteractionHand hand) {
		// Here hands are a map beside the inventory; the game's main hand is the inventory's
		// selected slot.
		return hands.getOrDefault(hand, ItemStack.EMPTY);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		hands.put(hand, stack);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}
}
