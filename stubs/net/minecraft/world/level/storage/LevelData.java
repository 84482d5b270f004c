// Minecraft 1.20.1 stand-in.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;

/**
 * An interface in the game.
 */
public record LevelData(BlockPos spawn) {
	public int getXSpawn() { return spawn.getX(); }
	public int getYSpawn() { return spawn.getY(); }
	public int getZSpawn() { return spawn.getZ(); }
	public int m_6789_() { return getXSpawn(); }
	public int m_6527_() { return getYSpawn(); }
	public int m_6526_() { return getZSpawn(); }
}
