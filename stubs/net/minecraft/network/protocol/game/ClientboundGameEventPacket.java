// Minecraft 1.20.1 stand-in.
package net.minecraft.network.protocol.game;

public record ClientboundGameEventPacket(Type event, float param) {
	public static final Type WIN_GAME = new Type("win_game"), f_132157_ = WIN_GAME;

	public record Type(String name) {
	}
}
