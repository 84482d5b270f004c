// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity;

import java.util.Collection;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Concrete here; the real Entity is abstract.
 */
public class Entity implements ICapabilityProvider {
	private static int lastId;
	private final int id = ++lastId;
	private final Collection<ICapabilityProvider> capabilities;
	protected Level level;
	private double x, y, z;
	private float yRot, xRot;

	public Entity(Level level) {
		this.level = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = event.getCapabilities().values();
	}

	/**
	 * Only sets position and rotation; the real method also updates previous-tick values and the
	 * bounding box.
	 */
	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYRot() { return yRot; }
	public float getXRot() { return xRot; }
	public int getId() { return id; }
	public Level level() { return level; }
	public double m_20185_() { return getX(); }
	public double m_20186_() { return getY(); }
	public double m_20189_() { return getZ(); }
	public float m_146908_() { return getYRot(); }
	public float m_146909_() { return getXRot(); }
	public int m_19879_() { return getId(); }
	public Level m_9236_() { return level(); }

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}
}
