// Forge 47 stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
	private final Map<ResourceLocation, T> registry;
	private final String modid;
	private final List<RegistryObject<T>> entries = new ArrayList<>();

	private DeferredRegister(Map<ResourceLocation, T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <T> DeferredRegister<T> create(ForgeRegistries.Registry<T> registry, String modid) { return new DeferredRegister<>(registry.values, modid); }
	/**
	 * Entries land in a map only this register holds.
	 */
	public static <T> DeferredRegister<T> create(ResourceKey<?> registryKey, String modid) { return new DeferredRegister<>(new LinkedHashMap<>(), modid); }

	public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
		RegistryObject<T> object = new RegistryObject<>(new ResourceLocation(modid + ":" + name), supplier);
		entries.add(object);
		return object;
	}

	public void register(IEventBus bus) {
		// Fires for any RegisterEvent, not only this registry's.
		bus.addListener(RegisterEvent.class, event -> {
			for (RegistryObject<T> object : entries)
				registry.put(object.id, object.value = object.supplier.get());
		});
	}
}
