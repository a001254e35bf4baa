// Stands in for NeoForge's player interaction events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class PlayerInteractEvent {
	/**
	 * Carries no player or hand, unlike NeoForge's.
	 */
	public static class RightClickItem extends Event implements ICancellableEvent {
		private final ItemStack stack;

		public RightClickItem(ItemStack stack) {
			this.stack = stack;
		}

		public ItemStack getItemStack() {
			return stack;
		}
	}
}
