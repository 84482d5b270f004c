/*
 * Overrides only the finish and tooltip callbacks, so the inherited onCraftedBy still runs the
 * Homestone crafting procedure; the test shows that crafting a Pibblestone resets the shared
 * Homestone mode.
 */
package net.obrarex.homestones.item;

import net.obrarex.homestones.procedures.PibblestonePlayerFinishesUsingItemProcedure;
import net.obrarex.homestones.procedures.PibblestoneSpecialInformationProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import java.util.List;

/**
 * The Homestone's use, crafting and use time, with its own warp procedure and tooltip.
 */
public class PibblestoneItem extends HomestoneItem {
	@Override
	public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
		PibblestonePlayerFinishesUsingItemProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
		// Gives back the same stack, as the parent does.
		return itemstack;
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// One tooltip line per newline-separated part of the procedure's text.
		for (String line : PibblestoneSpecialInformationProcedure.execute().split("\n"))
			list.add(Component.literal(line));
	}
}
