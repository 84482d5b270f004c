// Minecraft 1.20.1 stand-in.
package net.minecraft.world.item;

/**
 * Unlike Minecraft's, holds no count.
 */
public record ItemStack(Item item) {
	public Item getItem() { return item; }
	public Item m_41720_() { return getItem(); }
}
