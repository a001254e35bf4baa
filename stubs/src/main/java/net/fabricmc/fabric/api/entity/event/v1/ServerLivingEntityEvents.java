// Stands in for Fabric API's living entity events.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class ServerLivingEntityEvents {
	/**
	 * Main loops listeners; Fabric uses an invoker.
	 */
	public static final Event<AllowDamage> ALLOW_DAMAGE = new Event<>();

	public interface AllowDamage {
		boolean allowDamage(LivingEntity entity, DamageSource source, float amount);
	}
}
