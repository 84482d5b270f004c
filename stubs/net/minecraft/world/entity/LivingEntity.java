// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private final Collection<MobEffectInstance> activeEffects = new ArrayList<>();

	public LivingEntity(Level level) { super(level); }
	/**
	 * Accepts add, unlike the real method's map values view.
	 */
	public Collection<MobEffectInstance> getActiveEffects() { return activeEffects; }
	public Collection<MobEffectInstance> m_21220_() { return getActiveEffects(); }
}
