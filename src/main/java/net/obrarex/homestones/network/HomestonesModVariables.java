/*
 * Gives each player a capability holding the stone's mode flag and saved return point, and mirrors
 * the flag to that player's client. After markSyncDirty, the server player's next tick sends one
 * message and clears the mark, and the client handler copies the flag into its local player's
 * variables on the main thread. The saved coordinates and dimension stay on the server.
 */
package net.obrarex.homestones.network;

import net.obrarex.homestones.HomestonesMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import java.util.function.Supplier;

/**
 * Each player's stone state, on the server and on the client, where the item model reads it.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HomestonesModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void register(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		// Every player, the server's and the client's copy alike, gets its own variables.
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Other entities get no provider, so their getCapability lookups come back empty.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("homestones:player_variables"), new PlayerVariablesProvider());
		}

		// Changed variables reach the player's client at the end of its server tick.
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// The client's player is not a ServerPlayer, so only server copies send.
			if (event.player instanceof ServerPlayer player)
				player.getCapability(PLAYER_VARIABLES, null).ifPresent(variables -> {
					if (variables.syncDirty) {
						HomestonesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new PlayerVariablesSyncMessage(variables.homestone_warpback));
						// Clearing after the send means several changes in one tick produce a
						// single message with the latest mode.
						variables.syncDirty = false;
					}
				});
		}
	}

	private static class PlayerVariablesProvider implements ICapabilityProvider {
		/**
		 * LazyOptional.of builds the PlayerVariables on first lookup and hands back that same
		 * object on every later one for this player.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PlayerVariables::new);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets empty, so a caller can go on to another provider.
			return cap == PLAYER_VARIABLES ? instance.cast() : LazyOptional.empty();
		}
	}

	// A new player's stone starts spawn-bound.
	public static class PlayerVariables {
		public boolean homestone_warpback = true;
		/**
		 * The return point saved when a stone sends the player to spawn; the test expects the
		 * start coordinates and a dimension id such as minecraft:overworld.
		 */
		public double homestone_warpback_x, homestone_warpback_y, homestone_warpback_z;
		public String homestone_warpback_dim = "";
		/**
		 * Private, so outside code can only raise it through markSyncDirty; only the tick handler
		 * clears it.
		 */
		private boolean syncDirty;

		public void markSyncDirty() {
			syncDirty = true;
		}
	}

	// The client reads only the mode, for the item model.
	public record PlayerVariablesSyncMessage(boolean homestone_warpback) {
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// Must read exactly what buffer writes: one boolean.
			this(buffer.readBoolean());
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeBoolean(message.homestone_warpback);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> Minecraft.getInstance().player.getCapability(PLAYER_VARIABLES, null)
					.ifPresent(variables -> variables.homestone_warpback = message.homestone_warpback));
			context.setPacketHandled(true);
		}
	}
}
