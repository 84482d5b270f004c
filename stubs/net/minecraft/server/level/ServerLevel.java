// Minecraft 1.20.1 stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();

	public ServerLevel(ResourceKey<Level> dimension, LevelData levelData) { super(dimension, false, levelData); }
	public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
	public BlockPos getSharedSpawnPos() { return getLevelData().spawn(); }
	public BlockState m_8055_(BlockPos pos) { return getBlockState(pos); }
	public BlockPos m_220360_() { return getSharedSpawnPos(); }

	public void sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Only records type and position, ignoring count, spread and speed; the real method sends
		// particle packets to players.
		played.add(new Played(type, x, y, z));
	}

	public void m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		sendParticles(type, x, y, z, count, dx, dy, dz, speed);
	}
}
