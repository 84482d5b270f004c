// Minecraft 1.20.1 stand-in.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
	private final Map<Item, Integer> ends = new HashMap<>();
	private int tickCount;

	public boolean isOnCooldown(Item item) { return ends.getOrDefault(item, 0) > tickCount; }
	public void addCooldown(Item item, int ticks) { ends.put(item, tickCount + ticks); }
	/**
	 * Expired entries stay here; the game removes them.
	 */
	public void tick() { tickCount++; }
	public boolean m_41519_(Item item) { return isOnCooldown(item); }
	public void m_41524_(Item item, int ticks) { addCooldown(item, ticks); }
}
