/*
 * Blocks damage to players automatically with a held shield, so the shield never has to be raised.
 * The constructor registers two listeners on the NeoForge event bus. One cancels a server-side hit
 * on a player whose main- or off-hand shield faces the source, then plays the block sound, wears
 * the shield and starts a short shield cooldown. The other cancels right-click use of a shield.
 */
package com.pellezo.autoblock;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@Mod("autoblock")
public class AutoBlock {

    public AutoBlock() {
        NeoForge.EVENT_BUS.addListener(AutoBlock::onIncomingDamage);
        NeoForge.EVENT_BUS.addListener(AutoBlock::onRightClick);
    }

    private static void onIncomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity thisEntity = event.getEntity();

        // Only server-side hits on players are handled. A fresh shield stack is enough to look up
        // the shield cooldown.
        if (thisEntity.level() instanceof ServerLevel serverLevel &&
                thisEntity instanceof Player player &&
                !player.getCooldowns().isOnCooldown(new ItemStack(Items.SHIELD))) {

            if (isDamageSourceBlocked(event.getSource(), thisEntity)) {
                ItemStack shield = thisEntity.getMainHandItem();
                EquipmentSlot slot = EquipmentSlot.MAINHAND;

                // The main hand is checked first, so if both hands hold shields, the main-hand one
                // takes the wear.
                if (!isShield(shield)) {
                    shield = thisEntity.getOffhandItem();
                    slot = EquipmentSlot.OFFHAND;
                }

                if (!isShield(shield)) {
                    return;
                }

                // Cancelling drops the whole hit rather than reducing it.
                event.setCanceled(true);

                // Play block sound
                serverLevel.playSound(
                        null,
                        thisEntity.getX(),
                        thisEntity.getY(),
                        thisEntity.getZ(),
                        SoundEvents.SHIELD_BLOCK,
                        SoundSource.PLAYERS,
                        1f,
                        0.8f + thisEntity.getRandom().nextFloat() * 0.4f);

                // The amount is truncated: 2.9 becomes 2 and causes no wear, while 7.5 becomes 7
                // and costs the shield 8 durability.
                int damage = (int) event.getAmount();
                if (damage >= 3) {
                    shield.hurtAndBreak(1 + damage, thisEntity, slot);
                }

                // A 5-tick cooldown stops back-to-back blocks; the cooldown check above skips
                // blocking while it runs.
                player.getCooldowns().addCooldown(shield, 5);
            }
        }
    }

    private static boolean isShield(ItemStack stack) {
        return stack.getItem() == Items.SHIELD;
    }

    private static boolean isDamageSourceBlocked(DamageSource damageSource, LivingEntity thisEntity) {
        // Check if projectile pierces
        Entity entity = damageSource.getDirectEntity();

        boolean piercingArrow = false;
        if (entity instanceof AbstractArrow arrow) {
            // Arrows with any pierce level pass through, so they are never blocked.
            if (arrow.getPierceLevel() > 0) {
                piercingArrow = true;
            }
        }

        if (!damageSource.is(DamageTypeTags.BYPASSES_SHIELD) && !piercingArrow) {
            Vec3 sourcePosition = damageSource.getSourcePosition();
            // With no source position the hit is never blocked.
            if (sourcePosition != null) {
                // A pitch of 0 with the head yaw gives a horizontal view vector.
                Vec3 thisEntityViewVector = thisEntity.calculateViewVector(0f, thisEntity.getYHeadRot());
                Vec3 toEntity = sourcePosition.vectorTo(thisEntity.position());
                toEntity = new Vec3(toEntity.x, 0.0D, toEntity.z).normalize();
                // The vector runs from the source to the player. Facing +z with the attacker at
                // z=5 gives (0,0,-1)·(0,0,1) = -1, which is blocked. A source exactly beside the
                // player gives 0, which is not blocked.
                return toEntity.dot(thisEntityViewVector) < 0.0D;
            }
        }

        return false;
    }

    private static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        // The shield is never raised by hand, so blocking only happens in the damage listener.
        if (event.getItemStack().is(Items.SHIELD)) {
            event.setCanceled(true);
        }
    }
}
