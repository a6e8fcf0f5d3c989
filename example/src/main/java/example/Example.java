/*
 * Runs the mod and prints what it does. After loading the mod it generates four chunks over chosen
 * fills and lists each mod block found, with its count, height range and the fill it replaced. It
 * then breaks the raw copper block with several tools, reporting drops and light. Finally it reads
 * the book on the client: it prints the first page's drawn images, labels and buttons, follows the
 * pages reached by clicking right, right, then left, presses key 256 and reports whether any
 * screen is still open.
 */
package example;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.BiFunction;

import net.mcreator.crystalcraftunlimitedjava.CrystalcraftUnlimitedJavaMod;
import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModBlocks;
import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModItems;
import net.mcreator.crystalcraftunlimitedjava.world.inventory.BookPageMenu;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.PickaxeItem;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.WorldGenRegion;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the mod through the host stand-in and shows what it does. */
public class Example {
	public static void main(String[] args) {
		ModLoader.load();
		// The plains fill varies by column: (x + z) % 8 picks one of three blocks for 0, 1 and 2
		// and a fourth block for 3 to 7; for example, x 5, z 3 gives 8 % 8 = 0, the first block.
		generate("plains", World.field_234918_g_, 63, (x, z) -> switch ((x + z) % 8) {
			case 0 -> Blocks.field_196650_c;
			case 1 -> Blocks.field_196654_e;
			case 2 -> Blocks.field_196656_g;
			default -> Blocks.field_150348_b;
		});
		generate("nether_wastes", World.field_234919_h_, 127, (x, z) -> Blocks.field_150424_aL);
		// Columns alternate between the two blocks, with even x + z taking the first.
		generate("soul_sand_valley", World.field_234919_h_, 127,
				(x, z) -> (x + z) % 2 == 0 ? Blocks.field_150425_aM : Blocks.field_150424_aL);
		// Filling up to y 79 fills 80 layers, since generate includes top itself.
		generate("the_end", World.field_234920_i_, 79, (x, z) -> Blocks.field_150377_bs);
		breakRawCopper();
		readBook();
	}

	/** The client's player uses the book, turns its pages with the buttons and closes it. */
	private static void readBook() {
		Minecraft minecraft = Minecraft.m_91087_();
		LocalPlayer player = minecraft.f_91074_;
		// This position makes the page open at 8, 64, 8, because each coordinate is rounded down.
		player.setPos(8.5, 64, 8.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new net.minecraft.world.item.ItemStack(
				CrystalcraftUnlimitedJavaModItems.BOOK.get()));
		System.out.println("== the player uses the book");
		player.useItem(InteractionHand.MAIN_HAND);
		showPage(minecraft);
		// Counts the drawn images whose texture is not found; labels are printed but never
		// counted.
		int missing = 0;
		for (GuiGraphics.Drawn drawn : minecraft.render(0, 0).drawn()) {
			if (drawn instanceof GuiGraphics.Blit blit) {
				System.out.printf("  image %s at %d, %d, %dx%d%s%n", blit.texture().getPath(), blit.x(), blit.y(), blit.width(),
						blit.height(), blit.found() ? "" : " (missing texture)");
				missing += blit.found() ? 0 : 1;
			} else if (drawn instanceof GuiGraphics.Text text)
				System.out.printf("  label %s at %d, %d, colour %08x%n", text.key(), text.x(), text.y(), text.color());
		}
		System.out.println("  missing textures: " + missing);
		for (Button button : minecraft.getScreen().widgets())
			System.out.printf("  button %s at %d, %d%n", button.getMessage().getString(), button.getX(), button.getY());
		// Starting on BookGUI002, the right button leads to BookGUI003, the right again to
		// BookGUI006, and the left back to BookGUI003.
		for (boolean right : new boolean[] { true, true, false }) {
			List<Button> buttons = minecraft.getScreen().widgets();
			// Chooses the button the same way as the book test: first widget for left, last widget
			// for right.
			Button button = right ? buttons.get(buttons.size() - 1) : buttons.get(0);
			System.out.println("== click the " + (right ? "right" : "left") + " button");
			minecraft.click(button.getX() + 1, button.getY() + 1);
			showPage(minecraft);
		}
		System.out.println("== press Escape");
		// Afterwards the name of the open screen is printed, or "none" when no screen is open.
		minecraft.pressKey(256);
		System.out.println("  open screen: " + (minecraft.getScreen() == null ? "none" : minecraft.getScreen().getClass().getSimpleName()));
	}

	private static void showPage(Minecraft minecraft) {
		Screen screen = minecraft.getScreen();
		// The cast assumes the open screen is a container screen whose menu is a BookPageMenu.
		BookPageMenu menu = (BookPageMenu) ((AbstractContainerScreen<?>) screen).getMenu();
		System.out.printf("  open page: %s (%s) at %d, %d, %d%n", screen.getClass().getSimpleName(), screen.getTitle().getString(),
				menu.x, menu.y, menu.z);
	}

	/** Breaks the registered raw copper block with each tool and shows the light it lets through. */
	private static void breakRawCopper() {
		Block block = CrystalcraftUnlimitedJavaModBlocks.RAW_COPPER_BLOCK.get();
		System.out.println("== " + ForgeRegistries.BLOCKS.getKey(block));
		// A LinkedHashMap keeps insertion order, so the tools print in the order they were added.
		Map<String, ItemStack> tools = new LinkedHashMap<>();
		tools.put("stone pickaxe", new ItemStack(new PickaxeItem(ItemTier.STONE)));
		tools.put("iron pickaxe", new ItemStack(new PickaxeItem(ItemTier.IRON)));
		tools.put("diamond pickaxe", new ItemStack(new PickaxeItem(ItemTier.DIAMOND)));
		tools.put("empty hand", ItemStack.EMPTY);
		tools.put("other item", new ItemStack(new Item()));
		// One world, one position and one player are reused for every tool.
		WorldGenRegion world = new WorldGenRegion(new World(World.field_234918_g_));
		BlockPos pos = new BlockPos(8, 64, 8);
		PlayerEntity player = new PlayerEntity();
		tools.forEach((tool, stack) -> {
			// The block is placed again before each break, so every tool meets the block.
			world.setBlockState(pos, block.func_176223_P());
			player.setHeldItem(stack);
			System.out.printf("  broken with %-16s %s%n", tool + ":", player.breakBlock(world, pos) ? "drops" : "no drop");
		});
		// The block is placed once more so that opacity and the light above and below it are read
		// with the block present.
		world.setBlockState(pos, block.func_176223_P());
		System.out.println("  light opacity: " + block.func_200011_d(block.func_176223_P(), world, pos)
				+ ", sky light above it: " + world.skyLightAt(pos) + ", below it: " + world.skyLightAt(pos.offset(0, -1, 0)));
	}

	/** Fills one chunk of the dimension up to top, generates the biome in it and prints the mod's blocks. */
	private static void generate(String biome, RegistryKey<World> dimension, int top,
			BiFunction<Integer, Integer, Block> fill) {
		WorldGenRegion chunk = new WorldGenRegion(new World(dimension));
		for (int x = 0; x < WorldGenRegion.SIZE; x++)
			for (int z = 0; z < WorldGenRegion.SIZE; z++)
				for (int y = 0; y <= top; y++)
					chunk.setBlockState(new BlockPos(x, y, z), fill.apply(x, z).func_176223_P());
		new ChunkGenerator().generate(chunk, ChunkGenerator.loadBiome(biome), new Random(1));
		System.out.println("== biome " + biome + " in " + dimension + ", filled up to y " + top);
		// TreeMaps keep the block names sorted in the printout.
		Map<String, int[]> found = new TreeMap<>();
		Map<String, TreeSet<String>> replaced = new TreeMap<>();
		for (int x = 0; x < WorldGenRegion.SIZE; x++)
			for (int z = 0; z < WorldGenRegion.SIZE; z++)
				for (int height = 0; height < WorldGenRegion.HEIGHT; height++) {
					// Copies height into a local that never changes, because the computeIfAbsent
					// lambda below captures y and Java allows that only for effectively final
					// variables.
					int y = height;
					BlockState state = chunk.getBlockState(new BlockPos(x, y, z));
					ResourceLocation name = ForgeRegistries.BLOCKS.getKey(state.getBlock());
					// Skips every block outside the mod's namespace.
					if (!name.getNamespace().equals(CrystalcraftUnlimitedJavaMod.MODID))
						continue;
					// seen holds the count, lowest y and highest y; a new name starts at {0, y,
					// y}, so blocks found at y 12 and then y 5 give {2, 5, 12}.
					int[] seen = found.computeIfAbsent(name.getPath(), key -> new int[] { 0, y, y });
					seen[0]++;
					seen[1] = Math.min(seen[1], y);
					seen[2] = Math.max(seen[2], y);
					// Records what the mod block replaced: the column's fill at or below top, and
					// field_150350_a above it.
					Block before = y <= top ? fill.apply(x, z) : Blocks.field_150350_a;
					replaced.computeIfAbsent(name.getPath(), key -> new TreeSet<>())
							.add(ForgeRegistries.BLOCKS.getKey(before).getPath());
				}
		// Prints one line per block name, in sorted order, with every fill it was found replacing.
		found.forEach((name, seen) -> System.out.printf("  %-30s %4d blocks, y %3d..%3d, in place of %s%n", name,
				seen[0], seen[1], seen[2], String.join(", ", replaced.get(name))));
	}
}
