// Minecraft 1.20.1 stand-in.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/**
 * The game's TagKey also names its registry.
 */
public record TagKey(ResourceLocation location) {
}
