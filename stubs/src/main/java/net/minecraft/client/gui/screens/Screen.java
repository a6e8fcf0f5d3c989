// Stand-in for the game (1.20.1 API), not the real thing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	public Minecraft f_96541_;
	public Font f_96547_;
	public int width, height;
	private final List<Button> widgets = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	public List<Button> widgets() {
		return widgets;
	}

	/** Sizes the screen for the window and builds its widgets anew. */
	public void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.font;
		this.width = width;
		this.height = height;
		widgets.clear();
		m_7856_();
	}

	protected void m_7856_() {
	}

	protected <T extends Button> T m_142416_(T widget) {
		widgets.add(widget);
		return widget;
	}

	/** Draws the widgets. */
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
		for (Button widget : widgets)
			widget.render(graphics, f_96547_);
	}

	/** Darkens the world behind the screen. */
	public void m_280273_(GuiGraphics graphics) {
		graphics.fill(0, 0, width, height, 0xC0101010);
	}

	/** A key press; true when the screen handled it. */
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		return false;
	}

	/** A click; presses the widget under the mouse. */
	public boolean mouseClicked(double mouseX, double mouseY) {
		for (Button widget : List.copyOf(widgets))
			if (widget.isMouseOver(mouseX, mouseY)) {
				widget.onPress();
				return true;
			}
		return false;
	}

	/** Called when another screen takes this one's place. */
	public void m_7379_() {
	}
}
