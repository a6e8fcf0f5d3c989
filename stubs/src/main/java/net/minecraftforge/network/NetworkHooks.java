// Stand-in for the mod loader (1.20.1 API), not the real thing.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
	/**
	 * Opens the provider's menu for the player on the server, then, as the open-screen packet does,
	 * the client's copy of it, made from its type with the position as extra data, in its screen.
	 */
	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		int containerId = player.nextContainerCounter();
		// Unlike Forge, the old menu stays open and a null menu throws.
		AbstractContainerMenu menu = provider.m_7208_(containerId, player.getInventory(), player);
		player.containerMenu = menu;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraData.m_130064_(pos);
		Minecraft minecraft = Minecraft.m_91087_();
		LocalPlayer client = minecraft.f_91074_;
		client.containerMenu = menu.getType().create(containerId, client.getInventory(), extraData);
		minecraft.m_91152_(MenuScreens.create(client.containerMenu, client.getInventory(), provider.m_5446_()));
	}
}
