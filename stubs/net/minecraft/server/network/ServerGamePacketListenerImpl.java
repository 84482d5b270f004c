// Minecraft 1.20.1 stand-in.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final List<Object> sent = new ArrayList<>();
	private final ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }
	public void teleport(double x, double y, double z, float yRot, float xRot) { player.moveTo(x, y, z, yRot, xRot); }
	/**
	 * Collects packets in sent instead of sending them.
	 */
	public void send(Object packet) { sent.add(packet); }
	public void m_9774_(double x, double y, double z, float yRot, float xRot) { teleport(x, y, z, yRot, xRot); }
	public void m_9829_(Object packet) { send(packet); }
}
