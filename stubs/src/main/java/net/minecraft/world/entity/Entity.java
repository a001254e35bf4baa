// Stands in for Minecraft's entity; the host sets its world, position and head yaw.
package net.minecraft.world.entity;

import java.util.Random;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	public Level level;
	public Vec3 position = new Vec3(0, 0, 0);
	public float yHeadRot;
	private final Random random = new Random();

	public Level level() {
		return level;
	}

	public Vec3 position() {
		return position;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public float getYHeadRot() {
		return yHeadRot;
	}

	public Random getRandom() {
		return random;
	}

	// Yaw 0 faces +z and grows toward -x; pitch grows downward.
	public Vec3 calculateViewVector(float pitch, float yaw) {
		double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
		return new Vec3(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
	}
}
