/*
 * Advances a per-entity blindness counter on each call and, once the counter reaches a limit set
 * by the amplifier of the mod's death-blindness effect, applies vanilla blindness, tells a player
 * their vision flickers, and clears the counter. The counter lives in the mod's player-variables
 * capability and is synced after every write. Amplifier 0, or no effect at all, waits 12000 counts
 * for 100 ticks of blindness. Each step up the amplifier shortens the wait and lengthens the
 * blindness, and amplifiers outside 0–3 share the last tier.
 */
package net.mcreator.playerpunishmentsondeath.procedures;

import java.util.Collection;
import java.util.Map;

import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathMod;
import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathModVariables;
import net.mcreator.playerpunishmentsondeath.potion.DeathsBlindessEffectPotionEffect;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.StringTextComponent;

public class DeathsBlindnessEffectProcedureProcedure {

	/**
	 * Expects the target entity under the key "entity". A null value returns at once, and a
	 * warning is logged only when the key is absent altogether, not when it maps to null.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {

		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PlayerPunishmentsOnDeathMod.LOGGER.warn("Failed to load dependency entity for procedure DeathsBlindnessEffectProcedure!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");

		// Count ticks; a higher effect amplifier triggers blindness after fewer ticks
		double newTick = ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsBlindnessTick) + 1;
		// The increment is stored before any threshold test, so the comparisons below read the new
		// value. For example, with 11999 stored, this call raises it to 12000 and fires the
		// amplifier-0 tier.
		entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.deathsBlindnessTick = newTick;

			capability.syncPlayerVariables(entity);
		});
		// The anonymous check scans the entity's active effects for the mod's blindness potion and
		// returns its amplifier. It returns 0 for a non-living entity and when the effect is
		// absent, so those cases fall into the amplifier-0 tier along with a real amplifier of 0.
		if ((new Object() {
			int check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == DeathsBlindessEffectPotionEffect.potion) {
							return effect.func_76458_c();
						}
					}
				}
				return 0;
			}
		}.check(entity)) == 0) {
			// Tier for amplifier 0: once 12000 counts are reached, blindness is applied for 100
			// ticks at level 0.
			if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsBlindnessTick >= 12000) {
				{
					Entity _ent = entity;
					if (_ent instanceof LivingEntity) {
						((LivingEntity) _ent)
								.func_195064_c(new EffectInstance(Effects.field_76440_q, 100, 0));
					}
				}
				if (entity instanceof PlayerEntity) {
					// The message is sent only when the entity's world is not the client-side one,
					// while the blindness above is applied in either case.
					if (!entity.field_70170_p.func_201670_d()) {
						((PlayerEntity) entity).func_146105_b(new StringTextComponent(("Your vision begins to flicker...")), false);
					}
				}
				{
					// Resetting to 0 restarts the wait. Without it the counter would stay at or
					// above the limit, and blindness would be reapplied on every later call.
					double _setval = 0;
					entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.deathsBlindnessTick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			// Each branch rebuilds the same effect scan, so the amplifier is looked up again for
			// every tier tested rather than once.
			if ((new Object() {
				int check(Entity _entity) {
					if (_entity instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == DeathsBlindessEffectPotionEffect.potion) {
								return effect.func_76458_c();
							}
						}
					}
					return 0;
				}
			}.check(entity)) == 1) {
				// Amplifier 1: 7200 counts, which is 0.6 of the 12000 tier, for 200 ticks of
				// blindness.
				if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsBlindnessTick >= 7200) {
					{
						Entity _ent = entity;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent)
									.func_195064_c(new EffectInstance(Effects.field_76440_q, 200, 0));
						}
					}
					if (entity instanceof PlayerEntity) {
						if (!entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent(("Your vision begins to flicker...")), false);
						}
					}
					{
						double _setval = 0;
						entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.deathsBlindnessTick = _setval;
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
								if (effect.func_188419_a() == DeathsBlindessEffectPotionEffect.potion) {
									return effect.func_76458_c();
								}
							}
						}
						return 0;
					}
				}.check(entity)) == 2) {
					// Amplifier 2: 4320 counts, again 0.6 of the tier above, for 300 ticks.
					if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsBlindnessTick >= 4320) {
						{
							Entity _ent = entity;
							if (_ent instanceof LivingEntity) {
								((LivingEntity) _ent)
										.func_195064_c(new EffectInstance(Effects.field_76440_q, 300, 0));
							}
						}
						if (entity instanceof PlayerEntity) {
							if (!entity.field_70170_p.func_201670_d()) {
								((PlayerEntity) entity).func_146105_b(new StringTextComponent(("Your vision begins to flicker...")), false);
							}
						}
						{
							double _setval = 0;
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.deathsBlindnessTick = _setval;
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
									if (effect.func_188419_a() == DeathsBlindessEffectPotionEffect.potion) {
										return effect.func_76458_c();
									}
								}
							}
							return 0;
						}
					}.check(entity)) == 3) {
						// Amplifier 3: 2592 counts for 400 ticks.
						if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsBlindnessTick >= 2592) {
							{
								Entity _ent = entity;
								if (_ent instanceof LivingEntity) {
									((LivingEntity) _ent)
											.func_195064_c(new EffectInstance(Effects.field_76440_q, 400, 0));
								}
							}
							if (entity instanceof PlayerEntity) {
								if (!entity.field_70170_p.func_201670_d()) {
									((PlayerEntity) entity)
											.func_146105_b(new StringTextComponent(("Your vision begins to flicker...")), false);
								}
							}
							{
								double _setval = 0;
								entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.deathsBlindnessTick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					} else {
						// Any other amplifier, such as 4 or higher, lands here: 1944 counts for
						// 500 ticks. The wait shrinks by 0.75 rather than 0.6 from the 2592 tier.
						if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsBlindnessTick >= 1944) {
							{
								Entity _ent = entity;
								if (_ent instanceof LivingEntity) {
									((LivingEntity) _ent)
											.func_195064_c(new EffectInstance(Effects.field_76440_q, 500, 0));
								}
							}
							if (entity instanceof PlayerEntity) {
								if (!entity.field_70170_p.func_201670_d()) {
									((PlayerEntity) entity)
											.func_146105_b(new StringTextComponent(("Your vision begins to flicker...")), false);
								}
							}
							{
								// Same reset as the other tiers, so with the amplifier unchanged
								// this tier fires once every 1944 calls.
								double _setval = 0;
								entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.deathsBlindnessTick = _setval;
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
