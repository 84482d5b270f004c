/*
 * Runs both stones through a Host built from a dimension and coordinates, using its server player,
 * its client player and its levels to check warps, saved return points, played sounds and
 * particles, sent packets, cooldowns, tooltips, creative tabs and the client's model values. Tests
 * that loop over both stones build a fresh Host per stone, since a warp leaves mode, cooldown and
 * position behind.
 */
package net.obrarex.homestones;

import net.obrarex.homestones.init.HomestonesModItems;
import net.obrarex.homestones.network.HomestonesModVariables;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.Level.Played;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Host;

import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class HomestonesModTest {
	/**
	 * Shared by the single-player tests, starting in the overworld at 100, 70, -20.
	 */
	private final Host host = new Host(Level.OVERWORLD, 100, 70, -20);
	private final Item homestone = HomestonesModItems.HOMESTONE.get();
	private final Item pibblestone = HomestonesModItems.PIBBLESTONE.get();

	private static void warp(Host host, Item stone) {
		host.use(stone);
		// 32 ticks equal getUseDuration, so the use finishes within this call.
		host.tick(32);
	}

	private static void assertAt(Host host, Object... place) {
		assertEquals(List.of(place), List.of(host.player.level().dimension(), host.player.getX(), host.player.getY(), host.player.getZ()));
	}

	private static HomestonesModVariables.PlayerVariables variables(Player player) {
		return player.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).orElseGet(() -> null);
	}

	// The model properties as the client renders the two stones for this holder.
	private List<Float> looks(Player holder) {
		// Homestone's value, then Pibblestone's: 0 while the holder's mode is spawn-bound, 1 after
		// a warp to spawn.
		return List.of(ItemProperties.getProperty(homestone, new ResourceLocation("homestones:homestone_warpback_state")).call(null, null, holder, 0),
				ItemProperties.getProperty(pibblestone, new ResourceLocation("homestones:pibblestone_warpback_state")).call(null, null, holder, 0));
	}

	@Test
	void loadingRegistersBothStonesAndTheirModelProperties() {
		assertSame(homestone, ForgeRegistries.ITEMS.getValue(new ResourceLocation("homestones:homestone")));
		assertSame(pibblestone, ForgeRegistries.ITEMS.getValue(new ResourceLocation("homestones:pibblestone")));
		assertEquals(List.of(0f, 0f), looks(host.client));
	}

	@Test
	void onlyTheToolsTabListsTheStones() {
		assertEquals(List.of(homestone, pibblestone), Host.tab(CreativeModeTabs.TOOLS_AND_UTILITIES));
		assertEquals(List.of(), Host.tab(CreativeModeTabs.COMBAT));
	}

	@Test
	void eachStoneGoesToSpawnThenBackAfterItsCooldown() {
		for (Item stone : List.of(homestone, pibblestone)) {
			Host host = new Host(Level.OVERWORLD, 100, 70, -20);
			Level overworld = host.player.level();
			warp(host, stone);
			// A spawn-bound stone lands on the spawn this host provides, 8, 64, 8.
			assertAt(host, Level.OVERWORLD, 8.0, 64.0, 8.0);
			HomestonesModVariables.PlayerVariables saved = variables(host.player);
			assertEquals(List.of(false, 100.0, 70.0, -20.0, "minecraft:overworld"),
					List.of(saved.homestone_warpback, saved.homestone_warpback_x, saved.homestone_warpback_y, saved.homestone_warpback_z, saved.homestone_warpback_dim));
			Object sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(stone == homestone ? "item.chorus_fruit.teleport" : "entity.wolf.ambient"));
			// Sound then smoke one block above the start, then sound and the stone's particle one
			// block above the landing spot, e.g. y 64 becomes 65.
			assertEquals(List.of(new Played(sound, 100, 71, -20), new Played(ParticleTypes.CAMPFIRE_COSY_SMOKE, 100, 71, -20), new Played(sound, 8, 65, 8),
					new Played(stone == homestone ? ParticleTypes.PORTAL : ParticleTypes.ENCHANTED_HIT, 8, 65, 8)), overworld.played);
			// 240 ticks outlast the cooldown, while the cooldown test shows 100 do not.
			host.tick(240);
			warp(host, stone);
			assertAt(host, Level.OVERWORLD, 100.0, 70.0, -20.0);
			assertTrue(variables(host.player).homestone_warpback);
		}
	}

	@Test
	void bothStonesCrossDimensionsAndResendWhatTheClientLoses() {
		for (Item stone : List.of(homestone, pibblestone)) {
			Host nether = new Host(Level.NETHER, 120, 70, -40);
			// Gives the effect-update packet something to carry.
			nether.player.getActiveEffects().add(new MobEffectInstance());
			warp(nether, stone);
			assertAt(nether, Level.OVERWORLD, 8.0, 64.0, 8.0);
			// Crossing dimensions resends, in this order, a game event, the abilities, the active
			// effect and a level event.
			assertEquals(List.of(ClientboundGameEventPacket.class, ClientboundPlayerAbilitiesPacket.class, ClientboundUpdateMobEffectPacket.class,
					ClientboundLevelEventPacket.class), nether.player.connection.sent.stream().map(Object::getClass).toList());
			nether.tick(240);
			warp(nether, stone);
			assertAt(nether, Level.NETHER, 120.0, 70.0, -40.0);
		}
	}

	@Test
	void respawnPointIsKeptOnABedOrAnchorOrWhenForced() {
		BlockPos spot = new BlockPos(30, 70, 30);
		for (Item stone : List.of(homestone, pibblestone)) {
			Host noBed = new Host(Level.OVERWORLD, 100, 70, -20);
			// Not forced and with only air at the spot, this respawn point is ignored.
			noBed.player.setRespawnPosition(Level.NETHER, spot, 0, false, false);
			warp(noBed, stone);
			assertAt(noBed, Level.OVERWORLD, 8.0, 64.0, 8.0);
			// A bed-tagged block, a respawn anchor, or air with the forced flag each keep the
			// respawn point, and the stone lands on its exact coordinates.
			for (BlockState block : List.of(new BlockState(new Block(), Set.of(BlockTags.BEDS)), new BlockState(new RespawnAnchorBlock(), Set.of()), BlockState.AIR)) {
				Host kept = new Host(Level.OVERWORLD, 100, 70, -20);
				kept.server.getLevel(Level.NETHER).setBlock(spot, block);
				kept.player.setRespawnPosition(Level.NETHER, spot, 0, block == BlockState.AIR, false);
				warp(kept, stone);
				assertAt(kept, Level.NETHER, 30.0, 70.0, 30.0);
			}
		}
	}

	@Test
	void aUseDuringTheCooldownChangesNothing() {
		for (Item stone : List.of(homestone, pibblestone)) {
			Host cooling = new Host(Level.OVERWORLD, 100, 70, -20);
			warp(cooling, stone);
			Level level = cooling.player.level();
			level.played.clear();
			cooling.tick(100);
			// Still inside the cooldown, this use leaves position, mode and played effects as they
			// were.
			warp(cooling, stone);
			assertAt(cooling, Level.OVERWORLD, 8.0, 64.0, 8.0);
			assertFalse(variables(cooling.player).homestone_warpback);
			assertEquals(List.of(), level.played);
		}
	}

	@Test
	void craftingAStoneAloneSendsTheNextUseToSpawn() {
		warp(host, homestone);
		host.tick(240);
		// Crafting the Pibblestone resets the mode the Homestone then follows, and shows this
		// message on the action bar.
		host.craft(pibblestone);
		assertTrue(variables(host.player).homestone_warpback);
		assertEquals("§l§9Homestone set to Return§r", host.player.actionBar.getString());
		warp(host, homestone);
		assertAt(host, Level.OVERWORLD, 8.0, 64.0, 8.0);
	}

	@Test
	void tooltipsShowThreeLines() {
		// Lines not equal to the expected text are matched as regular expressions, so the .* tails
		// allow any further text.
		assertLinesMatch(List.of("§9§lBlue.*", "§4§lRed.*", "§7§oCraft alone to reset spawnward§r"), host.tooltip(homestone));
		assertLinesMatch(List.of("§6§lPibble.*", "§2§lGeeble.*", "§7§oCraft alone to reset spawnward§r"), host.tooltip(pibblestone));
	}

	@Test
	void theStonesLookFollowsTheModeSyncedToTheClient() {
		warp(host, homestone);
		host.tick(1);
		assertEquals(List.of(1f, 1f), looks(host.client));
		host.craft(homestone);
		// Crafting changes only the server copy; the client reads 1 until the next tick sends the
		// dirty variables.
		assertEquals(List.of(1f, 1f), looks(host.client));
		host.tick(1);
		assertEquals(List.of(0f, 0f), looks(host.client));
		assertEquals(List.of(0f, 0f), looks(null));
		// A plain entity, not a player, gets no variables.
		assertFalse(new Entity(host.player.level()).getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).isPresent());
	}
}
