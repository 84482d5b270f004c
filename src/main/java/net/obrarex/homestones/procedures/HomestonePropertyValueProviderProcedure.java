/*
 * Turns the warpback flag into the item model property value: 0 when the flag is set or no entity
 * is given, 1 otherwise.
 */
package net.obrarex.homestones.procedures;

import net.obrarex.homestones.network.HomestonesModVariables;
import net.minecraft.world.entity.Entity;

public class HomestonePropertyValueProviderProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if (((entity.getCapability(HomestonesModVariables.PLAYER_VARIABLES, null).orElseGet(HomestonesModVariables.PlayerVariables::new))).homestone_warpback)
			return 0;
		return 1;
	}
}
