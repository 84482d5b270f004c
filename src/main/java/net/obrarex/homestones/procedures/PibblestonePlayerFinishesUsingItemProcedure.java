/*
 * When a player finishes using the stone and it is not on cooldown, the code toggles between two
 * trips using the per-player capability flag homestone_warpback. When the flag is true, it saves
 * the current position and dimension, teleports the player to their respawn point (or the level's
 * spawn), and clears the flag. When the flag is false, it teleports the player back to the saved
 * spot and sets the flag again. Both branches start a 240-tick cooldown and play sound and
 * particles at the passed coordinates and at the entity's position after the move. Each capability
 * write calls markSyncDirty.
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

public class PibblestonePlayerFinishesUsingItemProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			// The branch runs unless the entity is a Player with this item on cooldown, so
			// non-player entities also pass, though every teleport step below needs a
			// ServerPlayer.
			if (!(entity instanceof Player _plr && _plr.getCooldowns().isOnCooldown(itemstack.getItem()))) {
				// The stone alternates between warping to spawn (remembering the current spot) and warping back to that spot
				if ((entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null)
						.orElseGet(HomestonesModVariables.PlayerVariables::new)).homestone_warpback) {
					{
						// Position must be saved before the teleport below, because afterwards
						// getX/getY/getZ would return the destination.
						entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.homestone_warpback_x = entity.getX();
							capability.homestone_warpback_y = entity.getY();
							capability.homestone_warpback_z = entity.getZ();
							capability.markSyncDirty();
						});
					}
					// The dimension is stored as a resource-location string, later parsed back by
					// ResourceKey.create in the return branch; only a server-side ServerPlayer
					// updates it.
					if (entity instanceof ServerPlayer _player && !_player.level().isClientSide()) {
						{
							entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
								capability.homestone_warpback_dim = _player.level().dimension().location().toString();
								capability.markSyncDirty();
							});
						}
					}
					if (entity instanceof ServerPlayer _ent) {
						// getRespawnPosition may be null, and respawnLevel is null when the
						// respawn dimension is not loaded; either case skips the replacement
						// below.
						BlockPos _bp = _ent.getRespawnPosition();
						ServerLevel respawnLevel = _ent.server.getLevel(_ent.getRespawnDimension());
						// A set respawn point that is not forced and whose block is not a bed or
						// respawn anchor is replaced by the overworld shared spawn, forced and
						// without a chat message.
						if (_bp != null && respawnLevel != null && !_ent.isRespawnForced() && !(respawnLevel.getBlockState(_bp).is(BlockTags.BEDS))
								&& !(respawnLevel.getBlockState(_bp).getBlock() instanceof RespawnAnchorBlock)) {
							ServerLevel overworld = _ent.server.getLevel(Level.OVERWORLD);
							// A missing overworld leaves the player's respawn setting as it was.
							if (overworld != null)
								_ent.setRespawnPosition(Level.OVERWORLD, overworld.getSharedSpawnPos(), 0, true, false);
						}
					}
					if (entity instanceof ServerPlayer _player && !_player.level().isClientSide()) {
						double destinationX;
						double destinationY;
						double destinationZ;
						// Coordinates are block positions converted to doubles, so a respawn pos
						// of (10, 64, -5) teleports to exactly x=10.0, y=64.0, z=-5.0, the block's
						// corner. Without a respawn pos, the current level's spawn data is used.
						if (_player.getRespawnPosition() != null) {
							destinationX = _player.getRespawnPosition().getX();
							destinationY = _player.getRespawnPosition().getY();
							destinationZ = _player.getRespawnPosition().getZ();
						} else {
							destinationX = _player.level().getLevelData().getXSpawn();
							destinationY = _player.level().getLevelData().getYSpawn();
							destinationZ = _player.level().getLevelData().getZSpawn();
						}
						// The target dimension always comes from getRespawnDimension, including
						// when the coordinates came from the current level's spawn data.
						ResourceKey<Level> destinationType = _player.getRespawnDimension();
						ServerLevel nextLevel = _player.server.getLevel(destinationType);
						// Within one dimension, connection.teleport only repositions the player.
						// Across dimensions, teleportTo moves them to the other ServerLevel. If
						// nextLevel is null, the player stays put, but the flag below still flips.
						if (_player.level().dimension() == destinationType) {
							_player.connection.teleport(destinationX, destinationY, destinationZ,
									_player.getYRot(), _player.getXRot());
						} else if (nextLevel != null) {
							// Around a cross-dimension move, a game event is sent first.
							// Afterwards, abilities and every active effect are resent so the
							// client has them for the new level, followed by a level event at the
							// origin.
							_player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
							_player.teleportTo(nextLevel, destinationX, destinationY, destinationZ, _player.getYRot(),
									_player.getXRot());
							_player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));
							for (MobEffectInstance _effectinstance : _player.getActiveEffects()) {
								_player.connection.send(new ClientboundUpdateMobEffectPacket(_player.getId(), _effectinstance));
							}
							_player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
						}
					}
					{
						// Clearing the flag makes the next use take the return branch to the
						// position saved above.
						entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.homestone_warpback = false;
							capability.markSyncDirty();
						});
					}
					// 240 ticks is 12 seconds at the standard 20 ticks per second.
					if (entity instanceof Player _player)
						_player.getCooldowns().addCooldown(itemstack.getItem(), 240);
					// On the server, a null player means the sound goes to everyone nearby. On the
					// client, it plays only locally. This first sound and smoke mark the passed-in
					// coordinates, one block up.
					if (world instanceof Level _level && !_level.isClientSide())
						_level.playSound(null, BlockPos.containing(x, y + 1, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wolf.ambient")), SoundSource.PLAYERS, 0.25F, 2F);
					else if (world instanceof Level _level && _level.isClientSide()) {
						_level.playLocalSound(x, y + 1, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wolf.ambient")), SoundSource.PLAYERS, 0.25F, 2F,
								false);
					}
					// Ten particles spread 0.5 blocks on each axis with speed 0.05; only a
					// ServerLevel broadcasts them.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, x, y + 1, z, 10, 0.5, 0.5, 0.5, 0.05);
					// This second sound and sparkle use the entity's live position, which is the
					// destination once a teleport has happened.
					if (world instanceof Level _level && !_level.isClientSide())
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 1, entity.getZ()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wolf.ambient")), SoundSource.PLAYERS, 0.25F, 2F);
					else if (world instanceof Level _level && _level.isClientSide()) {
						_level.playLocalSound(entity.getX(), entity.getY() + 1, entity.getZ(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wolf.ambient")), SoundSource.PLAYERS, 0.25F, 2F,
								false);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.ENCHANTED_HIT, entity.getX(), entity.getY() + 1, entity.getZ(), 10, 0.5, 0.5, 0.5, 0.05);
				} else {
					if (entity instanceof ServerPlayer _player && !_player.level().isClientSide()) {
						// Each saved value is read from the capability, or from a fresh default
						// PlayerVariables if the capability is absent.
						double destinationX = (entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).orElseGet(HomestonesModVariables.PlayerVariables::new)).homestone_warpback_x;
						double destinationY = (entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).orElseGet(HomestonesModVariables.PlayerVariables::new)).homestone_warpback_y;
						double destinationZ = (entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).orElseGet(HomestonesModVariables.PlayerVariables::new)).homestone_warpback_z;
						String dimString = (entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).orElseGet(HomestonesModVariables.PlayerVariables::new)).homestone_warpback_dim;
						// If the saved string names no loaded level, nextLevel is null, and only a
						// match with the current dimension moves the player.
						ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, new ResourceLocation(dimString));
						ServerLevel nextLevel = _player.server.getLevel(destinationType);
						if (_player.level().dimension() == destinationType) {
							_player.connection.teleport(destinationX, destinationY, destinationZ,
									_player.getYRot(), _player.getXRot());
						} else if (nextLevel != null) {
							_player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
							_player.teleportTo(nextLevel, destinationX, destinationY, destinationZ, _player.getYRot(),
									_player.getXRot());
							_player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));
							for (MobEffectInstance _effectinstance : _player.getActiveEffects()) {
								_player.connection.send(new ClientboundUpdateMobEffectPacket(_player.getId(), _effectinstance));
							}
							_player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
						}
					}
					{
						entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							// Setting the flag sends the next use back toward spawn, which again
							// saves the current position first.
							capability.homestone_warpback = true;
							capability.markSyncDirty();
						});
					}
					// This is the same 240-tick cooldown, so each direction enforces the wait
					// before the next trip.
					if (entity instanceof Player _player)
						_player.getCooldowns().addCooldown(itemstack.getItem(), 240);
					if (world instanceof Level _level && !_level.isClientSide())
						_level.playSound(null, BlockPos.containing(x, y + 1, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wolf.ambient")), SoundSource.PLAYERS, 0.25F, 2F);
					else if (world instanceof Level _level && _level.isClientSide()) {
						_level.playLocalSound(x, y + 1, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wolf.ambient")), SoundSource.PLAYERS, 0.25F, 2F,
								false);
					}
					// As in the spawn branch, smoke appears at the passed coordinates and, below,
					// sparkles at the entity's current position.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, x, y + 1, z, 10, 0.5, 0.5, 0.5, 0.05);
					if (world instanceof Level _level && !_level.isClientSide())
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 1, entity.getZ()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wolf.ambient")), SoundSource.PLAYERS, 0.25F, 2F);
					else if (world instanceof Level _level && _level.isClientSide()) {
						_level.playLocalSound(entity.getX(), entity.getY() + 1, entity.getZ(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wolf.ambient")), SoundSource.PLAYERS, 0.25F, 2F,
								false);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.ENCHANTED_HIT, entity.getX(), entity.getY() + 1, entity.getZ(), 10, 0.5, 0.5, 0.5, 0.05);
				}
			}
		}
	}
}
