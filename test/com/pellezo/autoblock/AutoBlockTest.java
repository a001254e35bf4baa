/*
 * Drives AutoBlock through the stub host: the mod is started once, then Main.hurt and Main.use run
 * whatever listeners it registered on the static Fabric lists and NeoForge bus. Each test builds a
 * fresh player at the origin holding one item in both hands, and checks hits, shield wear, sounds
 * and cooldowns.
 */
package com.pellezo.autoblock;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Both builds run this against their own AutoBlock; players face +z.
class AutoBlockTest {
	@BeforeAll
	static void start() throws ReflectiveOperationException {
		Main.start("com.pellezo.autoblock.AutoBlock");
	}

	private static Player player(Level level, Item held) {
		Player player = new Player();
		player.level = level;
		player.mainHand = new ItemStack(held);
		player.offhand = new ItemStack(held);
		return player;
	}

	/**
	 * Moves the attacker to (0,0,z): z = 5 gives direction (0,0,1) from the player, straight
	 * ahead; z = -5 is straight behind.
	 */
	private static DamageSource from(Entity attacker, double z, String... tags) {
		attacker.position = new Vec3(0, 0, z);
		return new DamageSource(attacker, tags);
	}

	@Test
	void frontalHitIsBlockedByMainHandThenCooldownLetsHitsThrough() {
		ServerLevel level = new ServerLevel();
		Player player = player(level, Items.SHIELD);
		assertFalse(Main.hurt(player, from(new Entity(), 5), 5.7f));
		assertEquals(6, player.mainHand.getDamageValue());
		assertEquals(0, player.offhand.getDamageValue());
		assertEquals(List.of(SoundEvents.SHIELD_BLOCK), level.sounds);
		// Both stacks are Items.SHIELD and ItemCooldowns keys by Item, so one cooldown covers both
		// hands; landing after 4 ticks but not 5 fits a 5-tick cooldown.
		for (int tick = 0; tick < 4; tick++)
			player.getCooldowns().tick();
		assertTrue(Main.hurt(player, from(new Entity(), 5), 4));
		player.getCooldowns().tick();
		// Blocked again, yet main-hand wear stays 6 for this 2.9 hit.
		assertFalse(Main.hurt(player, from(new Entity(), 5), 2.9f));
		assertEquals(6, player.mainHand.getDamageValue());
	}

	@Test
	void unblockableHitsAreTaken() {
		Player player = player(new ServerLevel(), Items.SHIELD);
		AbstractArrow arrow = new AbstractArrow();
		arrow.pierceLevel = 1;
		// Each must land: a hit from behind, a bypasses_shield tag, no direct entity, a piercing
		// arrow, a client Level, no shield held.
		assertTrue(Main.hurt(player, from(new Entity(), -5), 5));
		assertTrue(Main.hurt(player, from(new Entity(), 5, DamageTypeTags.BYPASSES_SHIELD), 5));
		assertTrue(Main.hurt(player, new DamageSource(null), 5));
		assertTrue(Main.hurt(player, from(arrow, 5), 5));
		assertTrue(Main.hurt(player(new Level(), Items.SHIELD), from(new Entity(), 5), 5));
		assertTrue(Main.hurt(player(new ServerLevel(), Items.AIR), from(new Entity(), 5), 5));
	}

	@Test
	void onlyShieldsCannotBeRaisedByHand() {
		// Refused only for a shield; a fresh Item is not Items.SHIELD.
		assertFalse(Main.use(player(new ServerLevel(), Items.SHIELD), InteractionHand.OFF_HAND));
		assertTrue(Main.use(player(new ServerLevel(), new Item()), InteractionHand.MAIN_HAND));
	}
}
