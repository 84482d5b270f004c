// Minecraft 1.20.1 stand-in.
package net.minecraft.world.level.block.state;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock, Set<TagKey> tags) {
	public static final BlockState AIR = new BlockState(new Block(), Set.of());

	/**
	 * Tags sit per state, not per block.
	 */
	public boolean is(TagKey tag) { return tags.contains(tag); }
	public boolean m_204336_(TagKey tag) { return is(tag); }
	public Block m_60734_() { return getBlock; }
}
