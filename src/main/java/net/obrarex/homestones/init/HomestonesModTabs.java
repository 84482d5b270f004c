/*
 * Holds a deferred creative-tab register for the homestones namespace and, when creative tab
 * contents are built, appends both homestone items to the one vanilla tab whose key matches.
 */
package net.obrarex.homestones.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HomestonesModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "homestones");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The event fires once per tab; every other tab key falls through, so the items appear in
		// no other tab.
		if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {
		    tabData.m_246326_(HomestonesModItems.HOMESTONE.get());
			tabData.m_246326_(HomestonesModItems.PIBBLESTONE.get());
		}
	}
}
