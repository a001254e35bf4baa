// Stands in for the game server and its mod loaders: starts a mod and fires its events.
package net.minecraft.server;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Main {
	// Fabric Loader constructs the entrypoint and calls onInitialize(); NeoForge only constructs.
	public static void start(String modClass) throws ReflectiveOperationException {
		Object mod = Class.forName(modClass).getConstructor().newInstance();
		if (mod instanceof ModInitializer initializer)
			initializer.onInitialize();
	}

	public static boolean hurt(LivingEntity entity, DamageSource source, float amount) {
		for (ServerLivingEntityEvents.AllowDamage listener : ServerLivingEntityEvents.ALLOW_DAMAGE.listeners)
			if (!listener.allowDamage(entity, source, amount))
				return false;
		// One call fires both loaders' events; a real server runs one loader.
		return !NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(entity, source, amount)).isCanceled();
	}

	public static boolean use(Player player, InteractionHand hand) {
		for (UseItemCallback listener : UseItemCallback.EVENT.listeners)
			if (listener.interact(player, player.level(), hand) != InteractionResult.PASS)
				return false;
		return !NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player.getItemInHand(hand))).isCanceled();
	}

	/**
	 * Unlike the game's own server entry point, this reads a mod class, an attacker's x and z,
	 * then damage amounts, one hit each on an offhand-shield player.
	 */
	public static void main(String[] args) throws ReflectiveOperationException {
		start(args[0]);
		ServerLevel level = new ServerLevel();
		Player player = new Player();
		player.level = level;
		player.offhand = new ItemStack(Items.SHIELD);
		Entity attacker = new Entity();
		attacker.position = new Vec3(Double.parseDouble(args[1]), 0, Double.parseDouble(args[2]));
		for (int i = 3; i < args.length; i++) {
			boolean taken = hurt(player, new DamageSource(attacker), Float.parseFloat(args[i]));
			System.out.println("hit " + args[i] + ": " + (taken ? "taken" : "blocked") + ", shield wear " + player.offhand.getDamageValue());
			player.getCooldowns().tick();
		}
		boolean raised = use(player, InteractionHand.OFF_HAND);
		System.out.println("sounds played: " + level.sounds + "; shield " + (raised ? "raised" : "not raised") + " by hand");
	}
}
