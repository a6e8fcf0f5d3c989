// Stand-in for the game (1.20.1 API), not the real thing.
package net.minecraft.client.gui;

public class Font {
}
