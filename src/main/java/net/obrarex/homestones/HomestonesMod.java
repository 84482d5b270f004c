package net.obrarex.homestones;

import net.obrarex.homestones.init.HomestonesModItems;
import net.obrarex.homestones.init.HomestonesModTabs;
import net.obrarex.homestones.network.HomestonesModVariables.PlayerVariablesSyncMessage;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's start: the game constructs it, and it hands the registers to the mod bus.
 */
@Mod("homestones")
public class HomestonesMod {
	private static final String PROTOCOL_VERSION = "1";
	// Carries the player variables from the server to the player's client.
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("homestones:homestones"), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public HomestonesMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		HomestonesModItems.REGISTRY.register(bus);
		HomestonesModTabs.REGISTRY.register(bus);
		PACKET_HANDLER.registerMessage(0, PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
	}
}
