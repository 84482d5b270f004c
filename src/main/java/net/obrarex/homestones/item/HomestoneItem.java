/*
 * Routes each part of the stone's behaviour to a procedure: a right-click only begins holding the
 * use, the completed use runs the warp procedure with the holder's position and the stack, the
 * tooltip shows a procedure's text, and crafting passes the crafter to a reset procedure.
 */
package net.obrarex.homestones.item;

import net.obrarex.homestones.procedures.HomestoneItemIsCraftedsmeltedProcedure;
import net.obrarex.homestones.procedures.HomestonePlayerFinishesUsingItemProcedure;
import net.obrarex.homestones.procedures.HomestoneSpecialInformationProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import java.util.List;

/**
 * A use is held for 32 ticks; the warp happens when the use finishes.
 */
public class HomestoneItem extends Item {
	public HomestoneItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		entity.startUsingItem(hand);
		// Only starts the hold and reports the click consumed; nothing happens to the world until
		// finishUsingItem.
		return InteractionResultHolder.consume(entity.getItemInHand(hand));
	}

	@Override
	public int getUseDuration(ItemStack itemstack) {
		return 32;
	}

	@Override
	public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
		HomestonePlayerFinishesUsingItemProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
		// Returns the given stack, so whatever the procedure did to it stays in hand.
		return itemstack;
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// Splits at every newline, so text with two newlines gives three tooltip lines.
		for (String line : HomestoneSpecialInformationProcedure.execute().split("\n"))
			list.add(Component.literal(line));
	}

	// Crafting a stone alone resets either stone.
	@Override
	public void onCraftedBy(ItemStack itemstack, Level world, Player entity) {
		HomestoneItemIsCraftedsmeltedProcedure.execute(entity);
	}
}
