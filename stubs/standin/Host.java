// Stand-in for the game: loads the mod as Forge would, runs a server with one player, and drives that player.
package standin;

import io.github.classgraph.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class Host {
	private static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();
	public final MinecraftServer server = new MinecraftServer(new BlockPos(8, 64, 8));
	public final ServerPlayer player;
	public final Player client;

	static {
		try (ScanResult scan = new ClassGraph().enableAnnotationInfo().disableJarScanning().scan()) {
			for (Class<?> mod : scan.getClassesWithAnnotation(Mod.class.getName()).loadClasses()) {
				mod.getConstructor().newInstance();
				for (Class<?> subscriber : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class.getName()).loadClasses()) {
					Mod.EventBusSubscriber on = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
					// Subscribers are matched to a mod by package prefix and only CLIENT ones
					// load; Forge ties them to a mod id.
					if (subscriber.getPackageName().startsWith(mod.getPackageName()) && List.of(on.value()).contains(Dist.CLIENT))
						(on.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(subscriber);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// One RegisterEvent covers every registry and no common setup event is posted, whereas
		// Forge fires RegisterEvent per registry and common setup before client setup.
		MOD_BUS.post(new RegisterEvent());
		MOD_BUS.post(new RegisterCapabilitiesEvent());
		MOD_BUS.post(new FMLClientSetupEvent());
	}

	public static List<Item> tab(ResourceKey<CreativeModeTab> tabKey) {
		BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tabKey);
		MOD_BUS.post(event);
		return event.getEntries();
	}

	public Host(ResourceKey<Level> dimension, double x, double y, double z) {
		player = new ServerPlayer(server, Objects.requireNonNull(server.getLevel(dimension), "no such level"));
		player.moveTo(x, y, z, 0, 0);
		client = new Player(new ClientLevel(dimension, player.level().getLevelData()));
		Minecraft.getInstance().player = client;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			player.tick();
	}

	/**
	 * Calls use straight away, skipping the game's cooldown check and dropping the returned stack,
	 * which the game would put back in the hand.
	 */
	public void use(Item item) {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
		item.use(player.level(), player, InteractionHand.MAIN_HAND);
	}

	public void craft(Item item) {
		item.onCraftedBy(new ItemStack(item), player.level(), player);
	}

	public List<String> tooltip(Item item) {
		List<Component> lines = new ArrayList<>();
		item.appendHoverText(new ItemStack(item), client.level(), lines, TooltipFlag.NORMAL);
		return lines.stream().map(Component::getString).toList();
	}

	public static void main(String[] args) {
		double[] at = args.length > 3 ? Arrays.stream(args, 1, 4).mapToDouble(Double::parseDouble).toArray() : new double[] {100, 70, -20};
		Host host = new Host(ResourceKey.create(Registries.DIMENSION, new ResourceLocation(args.length > 0 ? args[0] : "overworld")), at[0], at[1], at[2]);
		for (Item stone : tab(CreativeModeTabs.TOOLS_AND_UTILITIES)) {
			System.out.println("\nFrom the Tools & Utilities tab: " + host.tooltip(stone));
			for (int use = 1; use <= 2; use++) {
				Level level = host.player.level();
				host.use(stone);
				host.tick(32);
				System.out.printf("Use %d: in %s at %.0f %.0f %.0f%n  played: %s%n  packets: %s%n", use, host.player.level().dimension().location(), host.player.getX(),
						host.player.getY(), host.player.getZ(), level.played, host.player.connection.sent);
				level.played.clear();
				host.player.connection.sent.clear();
				host.tick(240);
			}
		}
		host.craft(tab(CreativeModeTabs.TOOLS_AND_UTILITIES).get(0));
		System.out.println("\nCrafted alone: " + host.player.actionBar.getString());
	}
}
