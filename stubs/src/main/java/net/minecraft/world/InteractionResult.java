// Stands in for Minecraft's interaction results.
package net.minecraft.world;

public enum InteractionResult {
	PASS, FAIL
}
