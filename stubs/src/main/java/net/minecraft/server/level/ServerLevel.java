// Stands in for Minecraft's server world; it records the sounds played.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public final List<String> sounds = new ArrayList<>();

	public void playSound(Player except, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}
}
