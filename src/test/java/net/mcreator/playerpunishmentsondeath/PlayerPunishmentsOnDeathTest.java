/*
 * Checks the mod's behaviour end to end: capability values, effects, max health, food and chat
 * after deaths, End returns, ticks and eaten items. Mods load once, and each test gets a fresh
 * MinecraftServer and player. The helpers read the capability (vars), snapshot it through the
 * storage (nbt) and render all visible player state as one string (state), so an assertion can
 * compare everything at once. server.respawn and leaveTheEnd both hand back a new player object,
 * so tests reassign player after each.
 */
package net.mcreator.playerpunishmentsondeath;

import static net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY;
import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathModVariables.PlayerVariables;
import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathModVariables.PlayerVariablesStorage;
import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathModVariables.PlayerVariablesSyncMessage;
import net.mcreator.playerpunishmentsondeath.procedures.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

class PlayerPunishmentsOnDeathTest {
	/**
	 * The eight timer keys; a real death resets all of them to 0.
	 */
	private static final List<String> TICK_COUNTERS = Arrays.asList("DeathsHungerTick", "deathsSlownessTick", "deathsMiningFatigueTick",
			"deathsWeaknessTick", "deathsNauseaEffectTick", "deathsBlindnessTick", "deathIsStalkingTick", "deathIsStalkingActivatedTick");
	/**
	 * The seven status keys. A newly chosen punishment stands at 1, so their sum after one death
	 * counts the punishments it added.
	 */
	private static final List<String> STATUSES = Arrays.asList("hungerEffectStatus", "deathsSlownessEffectStatus", "miningFatigueEffectStatus",
			"deathsWeaknessStatusEffect", "deathsNauseaEffectStatus", "deathsBlindnessEffectStatus", "deathIsStalkingStatusEffect");

	private MinecraftServer server;
	private ServerPlayerEntity player;

	@BeforeAll
	static void loadMods() throws Exception {
		ModLoader.loadMods();
	}

	@BeforeEach
	void join() {
		server = new MinecraftServer();
		player = server.addPlayer();
	}

	/**
	 * Null if the entity lacks the capability, so the callers' field accesses would throw.
	 */
	private static PlayerVariables vars(Entity entity) {
		return entity.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	private static CompoundNBT nbt(Entity entity) {
		// Goes through the same storage as the mod, so the key names are the real saved ones.
		return (CompoundNBT) new PlayerVariablesStorage().writeNBT(null, vars(entity), null);
	}

	private static String effect(String name) {
		return "player_punishments_on_death:" + name;
	}

	private void give(String name, int amplifier) {
		// Duration Integer.MAX_VALUE is over state's 1000000 cut-off and shows as "always". A
		// later call with a higher amplifier replaces the active instance.
		player.func_195064_c(new EffectInstance(ForgeRegistries.POTIONS.getValue(new ResourceLocation("player_punishments_on_death", name)),
				Integer.MAX_VALUE, amplifier));
	}

	// Leaving the End through its exit portal also brings the player back as a fresh player, with no death.
	private void leaveTheEnd() {
		player = server.respawn(player, true);
	}

	// Every active effect as "name amplifier/duration" (a punishment's endless one as "always"), then food, health and the chat.
	private static String state(PlayerEntity entity) {
		StringBuilder state = new StringBuilder();
		// Effects are listed in the order the player received them, so expected strings must
		// follow the order in which the mod applies them.
		for (EffectInstance instance : entity.func_70651_bq())
			state.append(instance.func_188419_a().getRegistryName()).append(' ').append(instance.func_76458_c()).append('/')
					.append(instance.func_76459_b() > 1000000 ? "always" : String.valueOf(instance.func_76459_b())).append(", ");
		// Health is cast to int, so 15.5 would show as 15.
		state.append("food ").append(entity.func_71024_bL().func_75116_a()).append(", health ").append((int) entity.func_110143_aJ());
		entity.chat.forEach(line -> state.append(", ").append(line));
		return state.toString();
	}

	@Test
	void theThirdDeathIsPunished() {
		leaveTheEnd();
		player = server.respawn(player);
		assertEquals(Arrays.asList("Your safe from punishment for now..."), player.chat);
		assertEquals(1, vars(player).deathCounter);
		player = server.respawn(server.respawn(player));
		PlayerVariables vars = vars(player);
		// The first tier picks hunger or slowness at random, so the expected effect name is read
		// back from whichever status the mod set.
		String punishment = vars.hungerEffectStatus == 1 ? "deaths_hunger_effect" : "deaths_slowness_effect";
		assertAll(() -> assertEquals(3, vars.deathCounter), () -> assertEquals(1, vars.deathPunishments),
				() -> assertEquals(1, vars.hungerEffectStatus + vars.deathsSlownessEffectStatus),
				() -> assertTrue(state(player).startsWith(effect(punishment) + " 0/always, food 20, health 20, ")),
				() -> assertTrue(player.chat.containsAll(Arrays.asList("You have died 3 Times", "You have 1 Punishments"))));
	}

	@Test
	void aRespawnReappliesTheEffectsAndHeartLossThePlayerHas() {
		PlayerVariables vars = vars(player);
		// Status 2 comes back as amplifier 1, and lossOfHeart 2 takes max health from 20 to 18.
		// Only the prefix is checked because this third death also adds a new punishment.
		vars.deathCounter = vars.hungerEffectStatus = vars.lossOfHeart = 2;
		vars.deathPunishments = 5;
		player = server.respawn(player);
		assertTrue(state(player).startsWith(effect("deaths_hunger_effect") + " 1/always"), state(player));
		assertEquals(18, player.func_110138_aP());
	}

	@Test
	void leavingTheEndBringsBackThePunishmentsThePlayerHasWithoutCountingADeath() {
		PlayerVariables vars = vars(player);
		vars.deathCounter = 5;
		vars.deathPunishments = 3;
		vars.hungerEffectStatus = 2;
		vars.deathsSlownessEffectStatus = 1;
		vars.lossOfHeart = 4;
		leaveTheEnd();
		// Slowness status 1 gives amplifier 0 and hunger status 2 gives amplifier 1. lossOfHeart 4
		// sets max health to 16 and pulls health down to it; the counters stay at 5 and 3.
		assertEquals(effect("deaths_slowness_effect") + " 0/always, " + effect("deaths_hunger_effect") + " 1/always, food 20, health 16", state(player));
		assertEquals(16, player.func_110138_aP());
		assertEquals(5, vars(player).deathCounter);
		assertEquals(3, vars(player).deathPunishments);
	}

	@ParameterizedTest
	@CsvSource({ "4, hungerEffectStatus, deathsSlownessEffectStatus", "9, miningFatigueEffectStatus, deathsWeaknessStatusEffect",
			"14, deathsNauseaEffectStatus, deathsBlindnessEffectStatus" })
	void aPunishmentComesFromTheTierItsCountFallsIn(double punishmentsBefore, String one, String other) {
		vars(player).deathCounter = 2;
		vars(player).deathPunishments = punishmentsBefore;
		CompoundNBT after = nbt(server.respawn(player));
		assertEquals(1, after.func_74769_h(one) + after.func_74769_h(other));
		assertEquals(1, STATUSES.stream().mapToDouble(after::func_74769_h).sum());
	}

	@Test
	void pastTierThreeAHeartIsLostOrDeathStalks() {
		vars(player).deathCounter = 2;
		vars(player).deathPunishments = 15;
		player = server.respawn(player);
		PlayerVariables vars = vars(player);
		// Past tier three the pick is random: a heart loss of 2 (max health 18) or death is
		// stalking.
		assertTrue(vars.lossOfHeart == 2 && player.func_110138_aP() == 18
				|| vars.deathIsStalkingStatusEffect == 1 && state(player).startsWith(effect("death_is_stalking_effect") + " 0/always"), state(player));
		// Keeps dying until heart loss has been picked twice (lossOfHeart 4, max health 16). The
		// cap of 64 deaths makes an unlucky run fail instead of hang.
		for (int death = 0; death < 64 && vars(player).lossOfHeart < 4; death++)
			player = server.respawn(player);
		assertEquals(16, player.func_110138_aP(), state(player));
	}

	@Test
	void theStateOutlivesDeathAndIsSentToThePlayer() {
		vars(player).deathCounter = 1;
		vars(player).lossOfHeart = 4;
		player = server.respawn(player);
		assertEquals(2, vars(player).deathCounter);
		assertEquals(4, vars(player).lossOfHeart);
		// The last packet queued for the player is the sync that followed the death; decoding it
		// proves the message carries the new counter 2.
		PlayerVariablesSyncMessage sent = new PlayerVariablesSyncMessage(player.packets.get(player.packets.size() - 1));
		assertEquals(2, sent.data.func_74769_h("deathCounter"));
		ClientPlayerEntity own = new ClientPlayerEntity(server.func_241755_D_());
		Minecraft.func_71410_x().field_71439_g = own;
		// A server-bound copy leaves the client player at its starting 0; only the client-bound
		// one applies the values.
		PlayerVariablesSyncMessage.handler(sent, () -> new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER));
		assertEquals(0, vars(own).deathCounter);
		PlayerVariablesSyncMessage.handler(sent, () -> new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT));
		assertEquals(2, vars(own).deathCounter);
		// Cleared so later tests do not find this client player.
		Minecraft.func_71410_x().field_71439_g = null;
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = { "deaths_hunger_effect | 0 | 1200 | food 18, health 20",
			"deaths_hunger_effect | 1 | 720 | food 18, health 20",
			"deaths_slowness_effect | 0 | 12000 | minecraft:slowness 0/200, food 20, health 20, Your body begins to feel heavy..",
			"deaths_mining_fatigue_effect | 0 | 12000 | minecraft:mining_fatigue 0/200, food 20, health 20, Your arms begin to feel heavier...",
			"deaths_weakness_effect | 0 | 6000 | minecraft:weakness 0/400, food 20, health 20, Your arms begin to feel weak...",
			"deaths_nausea_effect | 0 | 15000 | minecraft:nausea 0/100, food 20, health 20, Your fever starts to make you feel sick...",
			"deaths_blindess_effect | 0 | 12000 | minecraft:blindness 0/100, food 20, health 20, Your vision begins to flicker...",
			"death_is_stalking_effect | 0 | 20000 | food 20, health 2, Death is knocking at your door, watch out..." })
	void eachDeathEffectTicksItsProcedure(String name, int amplifier, int ticks, String shows) {
		String active = effect(name) + " " + amplifier + "/always, ";
		give(name, amplifier);
		for (int tick = 1; tick < ticks; tick++)
			server.tick();
		assertEquals(active + "food 20, health 20", state(player));
		server.tick();
		assertEquals(active + shows, state(player));
	}

	// An effect made stronger after its timer has passed the stronger level's interval strikes on the next tick.
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = { "deaths_hunger_effect | 1000 | food 18, health 20",
			"deaths_slowness_effect | 8000 | minecraft:slowness 1/300, food 20, health 20, Your body begins to feel heavy..",
			"deaths_mining_fatigue_effect | 8000 | minecraft:mining_fatigue 1/300, food 20, health 20, Your arms begin to feel heavier...",
			"deaths_weakness_effect | 5000 | minecraft:weakness 1/600, food 20, health 20, Your arms begin to feel weak...",
			"deaths_nausea_effect | 10000 | minecraft:nausea 1/200, food 20, health 20, Your fever starts to make you feel sick...",
			"deaths_blindess_effect | 8000 | minecraft:blindness 0/200, food 20, health 20, Your vision begins to flicker...",
			"death_is_stalking_effect | 13000 | food 20, health 2, Death is knocking at your door, watch out..." })
	void aStrengthenedEffectStrikesOnceItsTimerIsPastTheShorterInterval(String name, int ticks, String shows) {
		give(name, 0);
		for (int tick = 0; tick < ticks; tick++)
			server.tick();
		// The higher amplifier replaces the effect but the mod's timer keeps its count, so on the
		// next tick the count, e.g. 8001 for slowness, is already past the shorter interval.
		give(name, 1);
		server.tick();
		assertEquals(effect(name) + " 1/always, " + shows, state(player));
	}

	@Test
	void deathIsStalkingGivesBackTheHealthItTookAfterAWhile() {
		player.func_70606_j(15);
		give("death_is_stalking_effect", 0);
		// The strike lands at tick 20000, health stays at 2 for the next 198 ticks, and the 199th
		// tick restores it.
		for (int tick = 0; tick < 20000 + 198; tick++)
			server.tick();
		assertEquals(effect("death_is_stalking_effect") + " 0/always, food 20, health 2, Death is knocking at your door, watch out...", state(player));
		server.tick();
		// The health from before the strike (15) comes back, not full health, and both stalking
		// timers return to 0.
		assertEquals(effect("death_is_stalking_effect") + " 0/always, food 20, health 15, Death is knocking at your door, watch out..., "
				+ "Looks like your safe for now...", state(player));
		assertEquals(0, vars(player).deathIsStalkingTick + vars(player).deathIsStalkingActivatedTick);
	}

	@Test
	void milkDoesNotCureDeathButAnAppleDoesNothing() {
		vars(player).hungerEffectStatus = 1;
		vars(player).deathsBlindnessEffectStatus = 3;
		// Statuses alone add no effects, so after an apple the player shows only food and health.
		player.finishUsingItem(new ItemStack(Items.field_151034_e));
		assertEquals("food 20, health 20", state(player));
		player.finishUsingItem(new ItemStack(Items.field_151117_aB));
		// Milk clears the effects, then the mod puts them back from the statuses (1 as amplifier
		// 0, 3 as amplifier 2) and sends its chat line.
		assertEquals(effect("deaths_hunger_effect") + " 0/always, " + effect("deaths_blindess_effect")
				+ " 2/always, food 20, health 20, Milk Doens't Cure Death...", state(player));
	}

	@Test
	void aRespawnResetsTheEffectTimers() {
		CompoundNBT before = nbt(player);
		// Sets all eight timers to 5 by editing a snapshot and reading it back into the
		// capability.
		TICK_COUNTERS.forEach(name -> before.func_74780_a(name, 5));
		new PlayerVariablesStorage().readNBT(null, vars(player), null, before);
		leaveTheEnd();
		// An End return keeps every timer at 5, while a real death zeroes all of them.
		TICK_COUNTERS.forEach(name -> assertEquals(5, nbt(player).func_74769_h(name), name));
		CompoundNBT after = nbt(server.respawn(player));
		TICK_COUNTERS.forEach(name -> assertEquals(0, after.func_74769_h(name), name));
	}

	@Test
	void aProcedureWithoutItsEntityReturnsQuietly() {
		List<Consumer<Map<String, Object>>> procedures = Arrays.asList(DeathIsStalkingProcedureProcedure::executeProcedure,
				DeathsBlindnessEffectProcedureProcedure::executeProcedure, DeathsHungerPunishmentProcedure::executeProcedure,
				DeathsMiningFatigueProcedureProcedure::executeProcedure, DeathsNauseaProcedureProcedure::executeProcedure,
				DeathsSlownessPunishmentProcedure::executeProcedure, DeathsWeaknessProcedureProcedure::executeProcedure,
				MilkDoesntCureDeathProcedure::executeProcedure, PlayerPunishmentProcedureProcedure::executeProcedure,
				ResetDeathEffectsProcedureProcedure::executeProcedure);
		// Each procedure gets an empty dependency map and must return without throwing.
		procedures.forEach(procedure -> assertDoesNotThrow(() -> procedure.accept(new HashMap<>())));
	}
}
