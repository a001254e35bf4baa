// Stands in for Minecraft's sound registry.
package net.minecraft.sounds;

public class SoundEvents {
	public static final String SHIELD_BLOCK = "item.shield.block";
}
