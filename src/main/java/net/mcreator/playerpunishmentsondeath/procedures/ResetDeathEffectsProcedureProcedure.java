/*
 * Clears the per-effect tick counters stored in the player-variables capability when a player
 * respawns, except when isEndConquered is set. The nested GlobalTrigger handler wraps the player
 * in a dependency map and calls executeProcedure, which writes 0 into eight tick fields and calls
 * syncPlayerVariables after each write. The status fields that MilkDoesntCureDeathProcedure reads
 * are not changed here, so effect strength is kept across the respawn.
 */
package net.mcreator.playerpunishmentsondeath.procedures;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathMod;
import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathModVariables;
import net.minecraft.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ResetDeathEffectsProcedureProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
			// When isEndConquered is true, the handler returns before building the map, so the
			// tick counters keep their values.
			if (event.isEndConquered())
				return;
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", event.getPlayer());
			executeProcedure(dependencies);
		}
	}

	/**
	 * Requires a non-null Entity under the entity key; an absent key logs a warning, while a null
	 * value returns silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PlayerPunishmentsOnDeathMod.LOGGER.warn("Failed to load dependency entity for procedure ResetDeathEffectsProcedure!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each value sits in its own local because a lambda can capture only effectively final
		// locals. ifPresent skips both the write and the sync when the entity has no capability.
		double _setval = 0;
		entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.DeathsHungerTick = _setval;
			// syncPlayerVariables runs after each of the eight writes, so it is called eight times
			// per respawn.
			capability.syncPlayerVariables(entity);
		});
		double _setval1 = 0;
		entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.deathsSlownessTick = _setval1;
			capability.syncPlayerVariables(entity);
		});
		double _setval2 = 0;
		entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.deathsMiningFatigueTick = _setval2;
			capability.syncPlayerVariables(entity);
		});
		double _setval3 = 0;
		entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.deathsWeaknessTick = _setval3;
			capability.syncPlayerVariables(entity);
		});
		double _setval4 = 0;
		entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.deathsNauseaEffectTick = _setval4;
			capability.syncPlayerVariables(entity);
		});
		double _setval5 = 0;
		entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.deathsBlindnessTick = _setval5;
			capability.syncPlayerVariables(entity);
		});
		double _setval6 = 0;
		entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.deathIsStalkingTick = _setval6;
			capability.syncPlayerVariables(entity);
		});
		double _setval7 = 0;
		entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// The activation tick is reset along with the stalking tick, so both counters start
			// again from 0.
			capability.deathIsStalkingActivatedTick = _setval7;
			capability.syncPlayerVariables(entity);
		});
	}
}
