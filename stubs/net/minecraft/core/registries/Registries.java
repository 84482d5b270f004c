// Minecraft 1.20.1 stand-in.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public class Registries {
	public static final ResourceKey<Object> DIMENSION = ResourceKey.create(null, new ResourceLocation("dimension")), f_256858_ = DIMENSION;
	public static final ResourceKey<Object> CREATIVE_MODE_TAB = ResourceKey.create(null, new ResourceLocation("creative_mode_tab")), f_279569_ = CREATIVE_MODE_TAB;
}
