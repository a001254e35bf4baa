// Stands in for Minecraft's damage source.
package net.minecraft.world.damagesource;

import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	private final Entity directEntity;
	private final List<String> tags;

	public DamageSource(Entity directEntity, String... tags) {
		this.directEntity = directEntity;
		this.tags = List.of(tags);
	}

	public Entity getDirectEntity() {
		return directEntity;
	}

	/**
	 * Checks strings passed at construction, not the damage type's tags.
	 */
	public boolean is(String tag) {
		return tags.contains(tag);
	}

	public Vec3 getSourcePosition() {
		return directEntity == null ? null : directEntity.position();
	}
}
