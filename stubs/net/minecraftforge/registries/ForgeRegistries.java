// Forge 47 stand-in.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
	public static final Registry<Item> ITEMS = new Registry<>();
	public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>();

	static {
		// Holds only these two vanilla sounds; Forge's registry has them all.
		for (String id : List.of("item.chorus_fruit.teleport", "entity.wolf.ambient"))
			SOUND_EVENTS.values.put(new ResourceLocation(id), new SoundEvent(new ResourceLocation(id)));
	}

	public static class Registry<T> {
		final Map<ResourceLocation, T> values = new LinkedHashMap<>();

		public T getValue(ResourceLocation id) { return values.get(id); }
	}
}
