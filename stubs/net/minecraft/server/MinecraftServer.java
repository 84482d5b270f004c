// Minecraft 1.20.1 stand-in.
package net.minecraft.server;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();

	public MinecraftServer(BlockPos spawn) {
		// Only overworld and nether exist; the real server also loads the End.
		for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, Level.NETHER))
			levels.put(dimension, new ServerLevel(dimension, new LevelData(spawn)));
	}

	public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
	public ServerLevel m_129880_(ResourceKey<Level> dimension) { return getLevel(dimension); }
}
