/*
 * Teleports a player who finishes using a homestone, alternating between two destinations through
 * the warpback flag stored in the player-variables capability. With the flag set, it saves the
 * current position and dimension as the return point, moves the player to their respawn position
 * and clears the flag. With the flag clear, it moves the player back to the saved point and sets
 * the flag again. Either way the item gets a 240-tick cooldown, and chorus-fruit teleport sounds
 * and particles play at the departure and arrival points.
 */
package net.obrarex.homestones.procedures;

import net.obrarex.homestones.network.HomestonesModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.RespawnAnchorBlock;
import net.minecraftforge.registries.ForgeRegistries;

public class HomestonePlayerFinishesUsingItemProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Cooldown is checked per item type, so a stone still cooling down stops the whole
		// procedure, including the flag flip.
		if (entity instanceof Player _player && _player.m_36335_().m_41519_(itemstack.m_41720_())) {
			return;
		}
		// An entity without the capability reads a fresh PlayerVariables default here, while the
		// ifPresent writes below do nothing for it.
		if (((entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).orElseGet(HomestonesModVariables.PlayerVariables::new))).homestone_warpback) {
			entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				// The return point is captured before any teleport, so it holds the position where
				// the stone was used.
				capability.homestone_warpback_x = entity.m_20185_();
				capability.homestone_warpback_y = entity.m_20186_();
				capability.homestone_warpback_z = entity.m_20189_();
				capability.markSyncDirty();
			});
			// The dimension is stored as its location string, which the other branch parses back
			// into a level key.
			if (entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_()) {
				entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
					capability.homestone_warpback_dim =
							_player.m_9236_().m_46472_().m_135782_().toString();
					capability.markSyncDirty();
				});
			}
			// A respawn point that is not forced and not on a bed or respawn anchor is replaced
			// before the teleport below reads it.
			if (entity instanceof ServerPlayer _player) {
				BlockPos _bpos = _player.m_8961_();
				ServerLevel respawnLevel = _player.f_8924_.m_129880_(_player.m_8963_());
				// If either the respawn position or its level is missing, the respawn point is
				// left untouched.
				if (_bpos != null && respawnLevel != null && !_player.m_8964_() && !respawnLevel.m_8055_(_bpos).m_204336_(BlockTags.f_13038_)
						&& !(respawnLevel.m_8055_(_bpos).m_60734_() instanceof RespawnAnchorBlock)) {
					ServerLevel overworld = _player.f_8924_.m_129880_(Level.f_46428_);
					if (overworld != null)
						_player.m_9158_(Level.f_46428_, overworld.m_220360_(), 0, true, false);
				}
			}
			if (entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_()) {
				double destinationX;
				double destinationY;
				double destinationZ;
				// Block coordinates are whole numbers, so a respawn block at 10, 64, -5 sends the
				// player to exactly 10.0, 64.0, -5.0, a block corner rather than its centre.
				// Without a respawn block, the spawn coordinates from the current level's data are
				// used.
				if (_player.m_8961_() != null) {
					destinationX = _player.m_8961_().m_123341_();
					destinationY = _player.m_8961_().m_123342_();
					destinationZ = _player.m_8961_().m_123343_();
				} else {
					destinationX = _player.m_9236_().m_6106_().m_6789_();
					destinationY = _player.m_9236_().m_6106_().m_6527_();
					destinationZ = _player.m_9236_().m_6106_().m_6526_();
				}
				// The same dimension uses a connection-level teleport, and a different loaded
				// dimension goes through the cross-dimension move plus client resync. If the level
				// lookup returns null the player stays put, yet the flag below still flips and the
				// cooldown still starts.
				ResourceKey<Level> destinationType = _player.m_8963_();
				ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
				if (_player.m_9236_().m_46472_() == destinationType) {
					_player.f_8906_.m_9774_(destinationX, destinationY, destinationZ, _player.m_146908_(), _player.m_146909_());
				} else if (nextLevel != null) {
					_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
					_player.m_8999_(nextLevel, destinationX, destinationY, destinationZ, _player.m_146908_(), _player.m_146909_());
					// After the level change, abilities and each active effect are resent so the
					// client's copy matches the server's.
					_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
					for (MobEffectInstance _effectinstance : _player.m_21220_())
						_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
					_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
				}
			}
			// Clearing the flag even when no move happened keeps the alternation going: the next
			// use takes the return branch.
			entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.homestone_warpback = false;
				capability.markSyncDirty();
			});
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), 240);
			// x, y, z were passed in before the move, so this sound and the following particles
			// mark the departure spot; the pair after them reads the entity's live position and so
			// marks the arrival spot.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y + 1, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.chorus_fruit.teleport")), SoundSource.PLAYERS, 0.25f, 1);
				} else {
					_level.m_7785_(x, y + 1, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.chorus_fruit.teleport")), SoundSource.PLAYERS,
							0.25f, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123777_, x, y + 1, z, 10, 0.5, 0.5, 0.5, 0.05);
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.chorus_fruit.teleport")), SoundSource.PLAYERS, 0.25f, 1);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.chorus_fruit.teleport")), SoundSource.PLAYERS, 0.25f, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123760_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.05);
		} else {
			if (entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_()) {
				// Each read fetches the capability again; an entity lacking it gets the values of
				// a fresh PlayerVariables.
				double destinationX = (entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).orElseGet(HomestonesModVariables.PlayerVariables::new)).homestone_warpback_x;
				double destinationY = (entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).orElseGet(HomestonesModVariables.PlayerVariables::new)).homestone_warpback_y;
				double destinationZ = (entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).orElseGet(HomestonesModVariables.PlayerVariables::new)).homestone_warpback_z;
				String dimString = (entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).orElseGet(HomestonesModVariables.PlayerVariables::new)).homestone_warpback_dim;
				
				// A stored string that is not a valid resource location makes this constructor
				// throw, so nothing after it runs, including the flag flip and the cooldown.
				ResourceKey<Level> destinationType = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dimString));
				
				ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
				// Example: a saved point of 120.5, 64.0, -30.2 in the overworld, with the player
				// standing in another loaded dimension, takes the second branch and lands them at
				// those exact coordinates; unlike the spawn branch, the fractional position is
				// kept.
				if (_player.m_9236_().m_46472_() == destinationType) {
					_player.f_8906_.m_9774_(destinationX, destinationY, destinationZ, _player.m_146908_(), _player.m_146909_());
				} else if (nextLevel != null) {
					_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
					_player.m_8999_(nextLevel, destinationX, destinationY, destinationZ, _player.m_146908_(), _player.m_146909_());
					_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
					for (MobEffectInstance _effectinstance : _player.m_21220_())
						_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
					_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
				}
			}
			entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				// Setting the flag again means the following use returns to spawn, so successive
				// uses alternate spawn, saved point, spawn.
				capability.homestone_warpback = true;
				capability.markSyncDirty();
			});
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), 240);
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y + 1, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.chorus_fruit.teleport")), SoundSource.PLAYERS, 0.25f, 1);
				} else {
					_level.m_7785_(x, y + 1, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.chorus_fruit.teleport")), SoundSource.PLAYERS,
							0.25f, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123777_, x, y + 1, z, 10, 0.5, 0.5, 0.5, 0.05);
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.chorus_fruit.teleport")), SoundSource.PLAYERS, 0.25f, 1);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.chorus_fruit.teleport")), SoundSource.PLAYERS, 0.25f, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123760_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.05);
		}
	}
}
