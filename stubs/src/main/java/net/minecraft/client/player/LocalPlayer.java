// Stand-in for the game (1.20.1 API), not the real thing: the client's side of the one player,
// whose actions reach the server player over the loop-back connection.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
	private final Minecraft minecraft;
	/** The same player on the server. */
	public final ServerPlayer server;

	public LocalPlayer(Minecraft minecraft, Level level, ServerPlayer server) {
		super(level);
		this.minecraft = minecraft;
		this.server = server;
	}

	@Override
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		super.setItemInHand(hand, stack);
		server.setItemInHand(hand, stack);
	}

	@Override
	public void setPos(double x, double y, double z) {
		super.setPos(x, y, z);
		server.setPos(x, y, z);
	}

	/** Uses the held item on the client, then, as its packet does, on the server. */
	public void useItem(InteractionHand hand) {
		m_21120_(hand).getItem().m_7203_(m_9236_(), this, hand);
		server.m_21120_(hand).getItem().m_7203_(server.m_9236_(), server, hand);
	}

	/** Closes the open menu on both sides and the screen. */
	public void m_6915_() {
		// The game resets each side's menu to the inventory menu, not null.
		server.containerMenu = null;
		containerMenu = null;
		minecraft.m_91152_(null);
	}
}
