// Minecraft 1.20.1 stand-in: one instance per registry and location.
package net.minecraft.resources;

import java.util.*;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
	private static final Map<ResourceKey<?>, ResourceKey<?>> KEYS = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static <T> ResourceKey<T> create(ResourceKey<?> registryKey, ResourceLocation location) {
		// Accepts a null registry key; the real create throws on one.
		return (ResourceKey<T>) KEYS.computeIfAbsent(new ResourceKey<>(registryKey == null ? null : registryKey.location, location), key -> key);
	}

	public static <T> ResourceKey<T> m_135785_(ResourceKey<?> registryKey, ResourceLocation location) { return create(registryKey, location); }
	public ResourceLocation m_135782_() { return location(); }
}
