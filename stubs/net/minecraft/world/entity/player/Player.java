// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final Abilities abilities = new Abilities();
	private ItemStack inHand, useItem;
	private int useItemRemaining;
	public Component actionBar;

	public Player(Level level) { super(level); }
	public ItemCooldowns getCooldowns() { return cooldowns; }
	public Abilities getAbilities() { return abilities; }
	public ItemCooldowns m_36335_() { return getCooldowns(); }
	public Abilities m_150110_() { return getAbilities(); }
	public void m_5661_(Component message, boolean overlay) { displayClientMessage(message, overlay); }

	public void displayClientMessage(Component message, boolean overlay) {
		if (overlay)
			actionBar = message;
	}

	/**
	 * Ignores the hand; one stack serves every hand.
	 */
	public ItemStack getItemInHand(InteractionHand hand) { return inHand; }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { inHand = stack; }

	public void startUsingItem(InteractionHand hand) {
		useItem = getItemInHand(hand);
		useItemRemaining = useItem.getItem().getUseDuration(useItem);
	}

	public void tick() {
		cooldowns.tick();
		if (useItem != null && --useItemRemaining <= 0) {
			ItemStack used = useItem;
			useItem = null;
			used.getItem().finishUsingItem(used, level(), this);
		}
		// Posts one event per tick; real Forge posts a start and an end phase.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(this));
	}
}
