// Stands in for Minecraft's item stack, with its wear.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
	private final Item item;
	private int damage;

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}

	public boolean is(Item item) {
		return this.item == item;
	}

	/**
	 * Unlike Minecraft, adds wear without Unbreaking or breaking.
	 */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		damage += amount;
	}

	public int getDamageValue() {
		return damage;
	}
}
