/*
 * Registers two items in the homestones namespace through a deferred item register and, on the
 * physical client, gives each one a model property driven by the holding entity's warpback flag.
 * Both properties call the same provider, so for a given entity the two items always report the
 * same value. The property registration runs inside enqueueWork during client setup, so it happens
 * on the main thread rather than on the parallel setup worker.
 */
package net.obrarex.homestones.init;

import net.obrarex.homestones.item.HomestoneItem;
import net.obrarex.homestones.item.PibblestoneItem;
import net.obrarex.homestones.procedures.HomestonePropertyValueProviderProcedure;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class HomestonesModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "homestones");
	public static final RegistryObject<Item> HOMESTONE = REGISTRY.register("homestone", HomestoneItem::new);
	public static final RegistryObject<Item> PIBBLESTONE = REGISTRY.register("pibblestone", PibblestoneItem::new);

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			// The provider returns 0 when the flag is set and 1 otherwise, so model overrides
			// keyed on this property choose between two looks.
			ItemProperties.register(HOMESTONE.get(), new ResourceLocation("homestones:homestone_warpback_state"),
					(itemStackToRender, clientWorld, entity, itemEntityId) ->
					(float) HomestonePropertyValueProviderProcedure.execute(entity));
			
			//Pibblestone Model Override
			ItemProperties.register(PIBBLESTONE.get(), new ResourceLocation("homestones:pibblestone_warpback_state"),
					(itemStackToRender, clientWorld, entity, itemEntityId) ->
					(float) HomestonePropertyValueProviderProcedure.execute(entity));
		});
	}
}
