// Stands in for Minecraft's world; a plain Level is a client's world.
package net.minecraft.world.level;

public class Level {
}
