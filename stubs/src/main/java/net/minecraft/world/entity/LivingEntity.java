// Stands in for Minecraft's living entity, holding an item in each hand.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class LivingEntity extends Entity {
	public ItemStack mainHand = new ItemStack(Items.AIR), offhand = new ItemStack(Items.AIR);

	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? mainHand : offhand;
	}

	public ItemStack getMainHandItem() {
		return mainHand;
	}

	public ItemStack getOffhandItem() {
		return offhand;
	}
}
