// Stands in for Minecraft's per-item cooldowns, counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores item cooldown end ticks; no player tick advances them, unlike Minecraft.
 */
public class ItemCooldowns {
	private final Map<Item, Integer> ends = new HashMap<>();
	private int tick;

	public boolean isOnCooldown(ItemStack stack) {
		return ends.getOrDefault(stack.getItem(), 0) > tick;
	}

	public void addCooldown(ItemStack stack, int ticks) {
		ends.put(stack.getItem(), tick + ticks);
	}

	public void tick() {
		tick++;
	}
}
