// Minecraft 1.20.1 stand-in.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public class BlockTags {
	public static final TagKey BEDS = new TagKey(new ResourceLocation("beds")), f_13038_ = BEDS;
}
