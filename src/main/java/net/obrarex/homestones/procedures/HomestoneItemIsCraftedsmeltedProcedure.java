/*
 * Arms the warpback flag in the entity's player-variables capability and marks it for sync, so the
 * next homestone use heads to spawn. It then shows a bold status message to a player, on the
 * server side only.
 */
package net.obrarex.homestones.procedures;

import net.obrarex.homestones.network.HomestonesModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class HomestoneItemIsCraftedsmeltedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
			capability.homestone_warpback = true;
			capability.markSyncDirty();
		});
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("§l§9Homestone set to Return§r"), true);
	}
}
