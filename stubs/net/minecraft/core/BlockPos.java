// Minecraft 1.20.1 stand-in.
package net.minecraft.core;

/**
 * A record here; the game's BlockPos extends Vec3i instead.
 */
public record BlockPos(int x, int y, int z) {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0), f_121853_ = ZERO;

	public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public static BlockPos m_274561_(double x, double y, double z) { return containing(x, y, z); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public int m_123341_() { return getX(); }
	public int m_123342_() { return getY(); }
	public int m_123343_() { return getZ(); }
}
