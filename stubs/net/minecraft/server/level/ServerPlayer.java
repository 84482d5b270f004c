// Minecraft 1.20.1 stand-in.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	public final MinecraftServer server, f_8924_;
	public final ServerGamePacketListenerImpl connection, f_8906_;
	private BlockPos respawnPosition;
	private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
	private boolean respawnForced;

	public ServerPlayer(MinecraftServer server, ServerLevel level) {
		super(level);
		this.server = f_8924_ = server;
		connection = f_8906_ = new ServerGamePacketListenerImpl(this);
	}

	public BlockPos getRespawnPosition() { return respawnPosition; }
	public ResourceKey<Level> getRespawnDimension() { return respawnDimension; }
	public BlockPos m_8961_() { return getRespawnPosition(); }
	public ResourceKey<Level> m_8963_() { return getRespawnDimension(); }
	public boolean isRespawnForced() { return respawnForced; }
	public boolean m_8964_() { return isRespawnForced(); }

	/**
	 * Ignores angle and message, which the real method uses.
	 */
	public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean message) {
		respawnDimension = dimension;
		respawnPosition = pos;
		respawnForced = forced;
	}

	public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean message) { setRespawnPosition(dimension, pos, angle, forced, message); }

	public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		// Only swaps level and position; across dimensions the real method also sends the client a
		// respawn packet.
		this.level = level;
		moveTo(x, y, z, yRot, xRot);
	}

	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) { teleportTo(level, x, y, z, yRot, xRot); }
}
