// Minecraft 1.20.1 stand-in.
package net.minecraft.world;

public record InteractionResultHolder<T>(boolean consumed, T object) {
	public static <T> InteractionResultHolder<T> consume(T object) { return new InteractionResultHolder<>(true, object); }
}
