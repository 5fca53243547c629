/*
 * Drains food from a player at a pace set by the amplifier of the mod's death-hunger effect, using
 * a counter stored in the mod's player-variables capability and synced after each write. Every
 * call adds one to the counter, and the amplifier then picks a limit: 1200 for amplifier 0 or no
 * effect, then 720, 432 and 259, and 194 for any amplifier outside 0–3. On reaching the limit a
 * player loses 2 food points and the counter returns to 0.
 */
package net.mcreator.playerpunishmentsondeath.procedures;

import java.util.Collection;
import java.util.Map;

import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathMod;
import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathModVariables;
import net.mcreator.playerpunishmentsondeath.potion.DeathsHungerEffectPotionEffect;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;

public class DeathsHungerPunishmentProcedure {

	/**
	 * Same dependency contract as the blindness procedure: a missing or null "entity" ends the
	 * call, with a warning only when the key is absent.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {

		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PlayerPunishmentsOnDeathMod.LOGGER.warn("Failed to load dependency entity for procedure DeathsHungerPunishment!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");

		// Count ticks; a higher effect amplifier drains food after fewer ticks
		double newTick = ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).DeathsHungerTick) + 1;
		// Written before the tier checks so each comparison sees this call's count. An entity
		// without the capability reads a new default PlayerVariables and keeps no count.
		entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.DeathsHungerTick = newTick;

			capability.syncPlayerVariables(entity);
		});
		// Returns the hunger effect's amplifier, or 0 when the entity is not living or lacks the
		// effect. So a player without the effect still loses food every 1200 calls while this
		// runs.
		if ((new Object() {
			int check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == DeathsHungerEffectPotionEffect.potion) {
							return effect.func_76458_c();
						}
					}
				}
				return 0;
			}
		}.check(entity)) == 0) {
			if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).DeathsHungerTick >= 1200) {
				// Non-player entities still reach the counter reset below but lose nothing. A
				// player at food 10 is set to 8.
				if (entity instanceof PlayerEntity) {
					((PlayerEntity) entity).func_71024_bL().func_75114_a(((entity instanceof PlayerEntity) ? ((PlayerEntity) entity).func_71024_bL().func_75116_a() : 0)
							- 2);
				}
				{
					// Clearing the counter starts the next wait from zero. Otherwise every later
					// call would pass the limit and take 2 more food.
					double _setval = 0;
					entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.DeathsHungerTick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			// Amplifier 1 tier: 720 counts, 0.6 of the 1200 tier, so food drops 2 points every 720
			// calls.
			if ((new Object() {
				int check(Entity _entity) {
					if (_entity instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == DeathsHungerEffectPotionEffect.potion) {
								return effect.func_76458_c();
							}
						}
					}
					return 0;
				}
			}.check(entity)) == 1) {
				if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).DeathsHungerTick >= 720) {
					if (entity instanceof PlayerEntity) {
						((PlayerEntity) entity).func_71024_bL().func_75114_a(((entity instanceof PlayerEntity) ? ((PlayerEntity) entity).func_71024_bL().func_75116_a() : 0)
								- 2);
					}
					{
						double _setval = 0;
						entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.DeathsHungerTick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				if ((new Object() {
					int check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == DeathsHungerEffectPotionEffect.potion) {
									return effect.func_76458_c();
								}
							}
						}
						return 0;
					}
				}.check(entity)) == 2) {
					// Amplifier 2: 432 counts.
					if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).DeathsHungerTick >= 432) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).func_71024_bL().func_75114_a(((entity instanceof PlayerEntity) ? ((PlayerEntity) entity).func_71024_bL().func_75116_a() : 0)
									- 2);
						}
						{
							double _setval = 0;
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.DeathsHungerTick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else {
					if ((new Object() {
						int check(Entity _entity) {
							if (_entity instanceof LivingEntity) {
								Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
								for (EffectInstance effect : effects) {
									if (effect.func_188419_a() == DeathsHungerEffectPotionEffect.potion) {
										return effect.func_76458_c();
									}
								}
							}
							return 0;
						}
					}.check(entity)) == 3) {
						// Amplifier 3: 259 counts.
						if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).DeathsHungerTick >= 259) {
							// The ternary repeats the player test already passed, so the value
							// read is always the player's current food level.
							if (entity instanceof PlayerEntity) {
								((PlayerEntity) entity).func_71024_bL()
										.func_75114_a(((entity instanceof PlayerEntity) ? ((PlayerEntity) entity).func_71024_bL().func_75116_a() : 0) - 2);
							}
							{
								double _setval = 0;
								entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.DeathsHungerTick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					} else {
						// Any amplifier not 0 through 3, such as 4 or more, uses 194 counts, about
						// 0.75 of the 259 tier.
						if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).DeathsHungerTick >= 194) {
							if (entity instanceof PlayerEntity) {
								((PlayerEntity) entity).func_71024_bL().func_75114_a(((entity instanceof PlayerEntity) ? ((PlayerEntity) entity).func_71024_bL().func_75116_a() : 0)
										- 2);
							}
							{
								// Same reset and sync as the other tiers, so the next drain needs
								// another full 194 calls.
								double _setval = 0;
								entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.DeathsHungerTick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
			}
		}
	}
}
