// Minecraft 1.20.1 stand-in.
package net.minecraft.network.chat;

public class Component {
	private final String text;

	private Component(String text) { this.text = text; }
	/**
	 * The game returns MutableComponent here.
	 */
	public static Component literal(String text) { return new Component(text); }
	public static Component m_237113_(String text) { return literal(text); }
	public String getString() { return text; }
}
