// Minecraft 1.20.1 stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final ParticleOptions CAMPFIRE_COSY_SMOKE = new ParticleOptions("campfire_cosy_smoke"), f_123777_ = CAMPFIRE_COSY_SMOKE;
	public static final ParticleOptions PORTAL = new ParticleOptions("portal"), f_123760_ = PORTAL;
	public static final ParticleOptions ENCHANTED_HIT = new ParticleOptions("enchanted_hit");
}
