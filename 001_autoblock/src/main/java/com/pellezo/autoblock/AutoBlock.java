package com.pellezo.autoblock;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

@SuppressWarnings("unused")
public class AutoBlock implements ModInitializer {
	@Override
	public void onInitialize() {

		ServerLivingEntityEvents.ALLOW_DAMAGE.register(AutoBlock::onAllowDamage);
		// Shields can never be raised by hand; blocking happens only automatically in
		// onAllowDamage.
		UseItemCallback.EVENT.register((player, world, hand) -> {

			ItemStack stack = player.getItemInHand(hand);

			if (stack.is(Items.SHIELD))
				return InteractionResult.FAIL;

			return InteractionResult.PASS;

		});
	}

	/**
	 * Called when a living entity is about to be damaged.
	 * @param entity The entity being damaged
	 * @param source The damage source
	 * @param amount The amount to damage the entity
	 * @return Whether the damage event should be allowed to be processed.
	 */
	private static boolean onAllowDamage(LivingEntity entity, DamageSource source, float amount) {

		// Only affect players on the server
		if (!(entity.level() instanceof ServerLevel level) || !(entity instanceof Player player)) return true;
		// Do nothing if the shield is on cooldown or if the source should not be blocked
		if (player.getCooldowns().isOnCooldown(new ItemStack(Items.SHIELD)) || !isDamageSourceBlocked(source, entity))
			return true;

		// Find which hand is holding the shield
		InteractionHand hand = InteractionHand.MAIN_HAND;
		EquipmentSlot slot = EquipmentSlot.MAINHAND;
		ItemStack stack = entity.getItemInHand(hand);
		// A shield in the main hand takes priority over one in the off hand.
		if (!stack.is(Items.SHIELD)) {

			hand = InteractionHand.OFF_HAND;
			slot = EquipmentSlot.OFFHAND;
			stack = entity.getItemInHand(hand);
			if (!stack.is(Items.SHIELD))
				return true;

		}

		// Play shield block sound
		level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.SHIELD_BLOCK,
				SoundSource.PLAYERS, 1f, .8f + entity.getRandom().nextFloat() * .4f);

		// Damage the shield if need be
		int damage = (int) amount;
		// The cast truncates, so hits under 3 cost no durability; for example, 5.7 damage becomes
		// 5 and wears the shield by 6.
		if (damage >= 3) {
			stack.hurtAndBreak(1 + damage, entity, slot);
		}

		// The 5-tick cooldown lets every hit during it pass through, because the cooldown is
		// checked first.
		player.getCooldowns().addCooldown(stack, 5);
		return false;

	}


	/**
	 * Determines if the damage source is valid and hits the front of the entity.
	 * @param damageSource The damage source
	 * @param thisEntity The entity doing the blocking
	 * @return If the block succeeded
	 */
	private static boolean isDamageSourceBlocked(DamageSource damageSource, LivingEntity thisEntity) {

		Entity entity = damageSource.getDirectEntity();
		boolean piercingArrow = false;

		// If the arrow has < 1 piercing level, it will be fully blocked
		if (entity instanceof AbstractArrow && ((AbstractArrow) entity).getPierceLevel() > 0)
			piercingArrow = true;

		if (!piercingArrow && !damageSource.is(DamageTypeTags.BYPASSES_SHIELD)) {

			Vec3 sourcePosition = damageSource.getSourcePosition();

			if (sourcePosition != null) {

				// Pitch is fixed at 0 and the source vector is flattened, so only horizontal
				// facing decides the block.
				Vec3 lookVector = thisEntity.calculateViewVector(0f, thisEntity.getYHeadRot());
				Vec3 toEntity = sourcePosition.vectorTo(thisEntity.position());
				toEntity = new Vec3(toEntity.x, 0d, toEntity.z).normalize();

				// A negative dot product means the source lies in front of the player, since the
				// vector runs from the source toward the player, against the facing direction.
				return toEntity.dot(lookVector) < 0d;

			}

		}

		// Piercing arrows, shield-bypassing damage and sources with no position are never blocked.
		return false;

	}
}
