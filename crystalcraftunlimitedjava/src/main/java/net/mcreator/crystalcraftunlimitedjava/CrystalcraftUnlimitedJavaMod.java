/*
 * Sets the mod up when the loader constructs it: it attaches the block, item and menu registers to
 * the mod event bus, and it owns the one network channel that carries the book's button messages.
 * Message classes join that channel through addNetworkMessage, and each one takes the next free
 * id.
 */
package net.mcreator.crystalcraftunlimitedjava;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModBlocks;
import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModItems;
import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The class the loader constructs: it registers the mod's registers on the mod event bus, and
 * holds the mod's network channel.
 */
@Mod("crystalcraft_unlimited_java")
public class CrystalcraftUnlimitedJavaMod {
	public static final String MODID = "crystalcraft_unlimited_java";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both acceptors compare against PROTOCOL_VERSION, so the channel refuses a peer whose channel
	 * reports any version other than "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	public CrystalcraftUnlimitedJavaMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Without these calls the registers' entries are never created, and every get() on their
		// registry objects fails.
		CrystalcraftUnlimitedJavaModBlocks.REGISTRY.register(bus);
		CrystalcraftUnlimitedJavaModItems.REGISTRY.register(bus);
		CrystalcraftUnlimitedJavaModMenus.REGISTRY.register(bus);
	}

	/** Registers a message on the channel under the next free id. */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		// Ids are handed out as 0, 1, 2 and so on in call order. Both sides must therefore
		// register the same messages in the same order, or the ids will not match.
		messageID++;
	}
}
