// Forge 47 stand-in: a single-player game has one client, and every target is it.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

	public PacketTarget with(Supplier<T> target) { return new PacketTarget(); }

	public static class PacketTarget {
	}
}
