// Minecraft 1.20.1 stand-in.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Wraps rather than extends ByteBuf.
 */
public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) { this.source = source; }
	public FriendlyByteBuf writeBoolean(boolean value) { source.writeBoolean(value); return this; }
	public boolean readBoolean() { return source.readBoolean(); }
}
