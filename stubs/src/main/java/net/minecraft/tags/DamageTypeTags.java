// Stands in for Minecraft's damage type tags.
package net.minecraft.tags;

public class DamageTypeTags {
	public static final String BYPASSES_SHIELD = "bypasses_shield";
}
