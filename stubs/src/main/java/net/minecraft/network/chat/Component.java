// Stand-in for the game (1.20.1 API), not the real thing.
package net.minecraft.network.chat;

/** Text to show: a translation key or literal text. No language is loaded, so a key shows as itself. */
public class Component {
	private final String text;

	private Component(String text) {
		this.text = text;
	}

	public static Component m_237115_(String key) {
		return new Component(key);
	}

	public static Component m_237113_(String text) {
		return new Component(text);
	}

	public String getString() {
		return text;
	}
}
