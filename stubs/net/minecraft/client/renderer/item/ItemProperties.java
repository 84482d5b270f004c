// Minecraft 1.20.1 stand-in.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public class ItemProperties {
	private static final Map<Item, Map<ResourceLocation, PropertyFunction>> PROPERTIES = new HashMap<>();

	public interface PropertyFunction {
		float call(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);
	}

	public static void register(Item item, ResourceLocation name, PropertyFunction function) { PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, function); }
	/**
	 * Checks only per-item properties; the real class first checks generic ones.
	 */
	public static PropertyFunction getProperty(Item item, ResourceLocation name) { return PROPERTIES.getOrDefault(item, Map.of()).get(name); }
}
