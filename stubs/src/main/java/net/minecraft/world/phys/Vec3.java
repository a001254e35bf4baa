// Stands in for Minecraft's 3D vector.
package net.minecraft.world.phys;

public class Vec3 {
	public final double x, y, z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3 vectorTo(Vec3 to) {
		return new Vec3(to.x - x, to.y - y, to.z - z);
	}

	/**
	 * Zero vector gives NaN; Minecraft returns zero instead.
	 */
	public Vec3 normalize() {
		double length = Math.sqrt(dot(this));
		return new Vec3(x / length, y / length, z / length);
	}

	public double dot(Vec3 other) {
		return x * other.x + y * other.y + z * other.z;
	}
}
