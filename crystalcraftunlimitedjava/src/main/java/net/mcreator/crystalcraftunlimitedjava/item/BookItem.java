/*
 * Makes the book item: using it calls openPage for the BookGUI002 page at the player's position.
 * Only the server side's call opens anything, because openPage ignores the client's player.
 */
package net.mcreator.crystalcraftunlimitedjava.item;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModMenus;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The book: using it opens its first page, BookGUI002, at the player's position.
 */
public class BookItem extends Item {
	public BookItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		CrystalcraftUnlimitedJavaModMenus.openPage(entity, "BookGUI002", CrystalcraftUnlimitedJavaModMenus.BOOK_GUI_002.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		// Returns the stack in that hand unchanged, wrapped with world.f_46443_ as the holder's
		// second argument.
		return InteractionResultHolder.m_19092_(entity.m_21120_(hand), world.f_46443_);
	}
}
