/*
 * Runs a per-player countdown toward a timed near-death punishment, with its state kept in the
 * player-variables capability and advanced one step per call of executeProcedure. While no
 * punishment window is open, each call bumps deathIsStalkingTick and records the current health in
 * initialPlayerHealth. The amplifier of DeathIsStalkingEffectPotionEffect then picks a threshold
 * and a window length. Once the counter reaches the threshold, health is pinned at 2 and
 * deathIsStalkingActivatedTick counts through the window; when it hits the window length, the
 * recorded health is restored and both counters go back to 0. Every capability write is followed
 * by syncPlayerVariables.
 */
package net.mcreator.playerpunishmentsondeath.procedures;

import java.util.Collection;
import java.util.Map;

import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathMod;
import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathModVariables;
import net.mcreator.playerpunishmentsondeath.potion.DeathIsStalkingEffectPotionEffect;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.StringTextComponent;

public class DeathIsStalkingProcedureProcedure {
	/**
	 * Expects the map to hold the entity under the key "entity". All state lives on that entity's
	 * capability, so repeated calls with the same entity advance the same counters.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			// A key that is present but mapped to null returns silently; only an absent key is
			// logged as a warning.
			if (!dependencies.containsKey("entity"))
				PlayerPunishmentsOnDeathMod.LOGGER.warn("Failed to load dependency entity for procedure DeathIsStalkingProcedure!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Read before the block below refreshes it, so this holds the health stored on an earlier
		// call. During a window the refresh is skipped, which keeps the health from the call that
		// opened the window. Falls back to a fresh PlayerVariables when the capability is absent,
		// and in that case every ifPresent write below is skipped.
		double initialPlayerHealth = entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).initialPlayerHealth;
		// The stalking counter pauses while death is stalking, until the activated ticks reach the restore value;
		// until then the player's health is kept, to be given back once stalking ends
		if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingActivatedTick == 0) {
			// The +1 is computed from a separate read before the write. The lambda stores the
			// result together with the current health, or -1 for an entity that is not living.
			double _setval = ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathIsStalkingTick + 1);
			entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.deathIsStalkingTick = _setval;
				capability.initialPlayerHealth = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_110143_aJ() : -1;
				capability.syncPlayerVariables(entity);
			});
		}
		// The amplifier of the stalking effect selects the tier. An entity without the effect also
		// yields 0, so it shares the slowest tier with amplifier 0. Amplifiers 0 to 3 have their
		// own branches, and any other value, for example 4, falls to the last one. The same lookup
		// is rebuilt for each else-if.
		if (new Object() {
			int check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					// Returns the amplifier of the first effect whose potion is identical to
					// DeathIsStalkingEffectPotionEffect.potion.
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == DeathIsStalkingEffectPotionEffect.potion) {
							return effect.func_76458_c();
						}
					}
				}
				// Also reached for non-living entities, which therefore always land in the
				// amplifier-0 tier.
				return 0;
			}
		}.check(entity) == 0) {
			// Tier 0: threshold 20000, window 200. Once the counter is at or above 20000 it stops
			// growing, because the activated counter is now non-zero, so this branch runs on every
			// later call until the window closes.
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingTick >= 20000) {
				// Health is set to 2 on every call in the window, not only the first, so any
				// healing during the window is undone on the next call.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_70606_j((float) 2);
				{
					// The activated counter becomes 1 on the call that crosses the threshold. It
					// is the window's only clock.
					double _setval = ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathIsStalkingActivatedTick + 1);
					entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.deathIsStalkingActivatedTick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Fires only when the counter has just become 1, so the warning is sent once per
				// window. The isRemote check limits it to the server side, and false sends it as a
				// chat line rather than to the action bar.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d() && entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingActivatedTick == 1) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("Death is knocking at your door, watch out..."), (false));
				}
				// Closing step, reached on the 200th call of the window. Health returns to the
				// value captured when the window opened, which overwrites the 2 set earlier in
				// this same call.
				if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingActivatedTick == 200) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_70606_j((float) (initialPlayerHealth));
					{
						// Resetting the stalking counter to 0 restarts the countdown. Resetting
						// the activated counter lets the next call resume incrementing it and
						// refreshing the stored health.
						double _setval = 0;
						entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.deathIsStalkingTick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 0;
						entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.deathIsStalkingActivatedTick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Sent only from the server side, once, on the closing call.
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
						((PlayerEntity) entity).func_146105_b(new StringTextComponent("Looks like your safe for now..."), (false));
					}
				}
			}
		} else if (new Object() {
			int check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == DeathIsStalkingEffectPotionEffect.potion) {
							return effect.func_76458_c();
						}
					}
				}
				return 0;
			}
		}.check(entity) == 1) {
			// Tier 1: the same sequence with threshold 12000 and a 300-call window.
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingTick >= 12000) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_70606_j((float) 2);
				{
					double _setval = ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathIsStalkingActivatedTick + 1);
					entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.deathIsStalkingActivatedTick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d() && entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingActivatedTick == 1) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("Death is knocking at your door, watch out..."), (false));
				}
				// The window closes when the activated counter reaches 300.
				if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingActivatedTick == 300) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_70606_j((float) (initialPlayerHealth));
					{
						double _setval = 0;
						entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.deathIsStalkingTick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 0;
						entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.deathIsStalkingActivatedTick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
						((PlayerEntity) entity).func_146105_b(new StringTextComponent("Looks like your safe for now..."), (false));
					}
				}
			}
		} else if (new Object() {
			int check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == DeathIsStalkingEffectPotionEffect.potion) {
							return effect.func_76458_c();
						}
					}
				}
				return 0;
			}
		}.check(entity) == 2) {
			// Tier 2: threshold 7200, window 400. Example: starting from 0, the 7200th call opens
			// the window and pins health at 2. After 399 more calls, the one that raises the
			// activated counter to 400 restores health and zeroes both counters.
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingTick >= 7200) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_70606_j((float) 2);
				{
					double _setval = ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathIsStalkingActivatedTick + 1);
					entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.deathIsStalkingActivatedTick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d() && entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingActivatedTick == 1) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("Death is knocking at your door, watch out..."), (false));
				}
				// The window closes when the activated counter reaches 400.
				if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingActivatedTick == 400) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_70606_j((float) (initialPlayerHealth));
					{
						double _setval = 0;
						entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.deathIsStalkingTick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 0;
						entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.deathIsStalkingActivatedTick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
						((PlayerEntity) entity).func_146105_b(new StringTextComponent("Looks like your safe for now..."), (false));
					}
				}
			}
		} else if (new Object() {
			int check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == DeathIsStalkingEffectPotionEffect.potion) {
							return effect.func_76458_c();
						}
					}
				}
				return 0;
			}
		}.check(entity) == 3) {
			// Tier 3: threshold 4320, window 500. Across the tiers, a higher amplifier shortens
			// the wait and lengthens the window.
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingTick >= 4320) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_70606_j((float) 2);
				{
					double _setval = ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathIsStalkingActivatedTick + 1);
					entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.deathIsStalkingActivatedTick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d() && entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingActivatedTick == 1) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("Death is knocking at your door, watch out..."), (false));
				}
				// The window closes when the activated counter reaches 500.
				if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingActivatedTick == 500) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_70606_j((float) (initialPlayerHealth));
					{
						double _setval = 0;
						entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.deathIsStalkingTick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 0;
						entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.deathIsStalkingActivatedTick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
						((PlayerEntity) entity).func_146105_b(new StringTextComponent("Looks like your safe for now..."), (false));
					}
				}
			}
		} else if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingTick >= 2592) {
			// Fallback for any amplifier other than 0 to 3: threshold 2592, window 600, following
			// the same steps as the branches above.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_70606_j((float) 2);
			{
				double _setval = ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathIsStalkingActivatedTick + 1);
				entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.deathIsStalkingActivatedTick = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d() && entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingActivatedTick == 1) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Death is knocking at your door, watch out..."), (false));
			}
			// The window closes when the activated counter reaches 600, restoring the saved health
			// and restarting both counters from 0.
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingActivatedTick == 600) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_70606_j((float) (initialPlayerHealth));
				{
					double _setval = 0;
					entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.deathIsStalkingTick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.deathIsStalkingActivatedTick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("Looks like your safe for now..."), (false));
				}
			}
		}
	}
}
