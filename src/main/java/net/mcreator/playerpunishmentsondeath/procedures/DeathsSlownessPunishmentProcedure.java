/*
 * Counts calls per entity in a player capability and, once the count reaches a threshold, applies
 * the vanilla effect Effects.field_76421_d, sends a message and resets the count. The amplifier of
 * the mod's DeathsSlownessEffectPotionEffect picks the threshold and the strength of what is
 * applied: the higher the amplifier, the fewer calls are needed and the longer and stronger the
 * applied effect. Each call increments the counter first, then checks it against the threshold.
 * Every write to the counter goes through the capability and is followed by syncPlayerVariables.
 */
package net.mcreator.playerpunishmentsondeath.procedures;

import java.util.Collection;
import java.util.Map;

import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathMod;
import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathModVariables;
import net.mcreator.playerpunishmentsondeath.potion.DeathsSlownessEffectPotionEffect;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.StringTextComponent;

public class DeathsSlownessPunishmentProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null value returns at once, but the warning is logged only when the key is missing
		// altogether, not when it maps to null.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PlayerPunishmentsOnDeathMod.LOGGER.warn("Failed to load dependency entity for procedure DeathsSlownessPunishment!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			// The read falls back to a fresh PlayerVariables when the entity has no capability;
			// the ifPresent write below is then skipped, so nothing is stored. The sum is held in
			// a local first because the lambda can only capture effectively final variables.
			double _setval = ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsSlownessTick + 1);
			entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.deathsSlownessTick = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((new Object() {
			// Returns the amplifier of the mod's effect if the entity has it, else 0. So having no
			// effect and having amplifier 0 both take this first branch, which has the longest
			// threshold.
			int check(Entity entity) {
				if (entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == DeathsSlownessEffectPotionEffect.potion)
							return effect.func_76458_c();
					}
				}
				return 0;
			}
		}.check(entity) == 0)) {
			// The thresholds shrink by a factor of 0.6 per level: 12000, 12000×0.6=7200,
			// 7200×0.6=4320 and 4320×0.6=2592. The fallback uses 2592×0.75=1944. Because the test
			// is >=, a count built up under a larger threshold fires on the next call after the
			// amplifier rises: a count of 5000 fires at once at amplifier 2.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsSlownessTick >= 12000) {
				// EffectInstance takes a duration in ticks and an amplifier, here 200 ticks at
				// amplifier 0; the duration grows by 100 per level.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 0));
				// Only a PlayerEntity gets the text, and only while the world's func_201670_d
				// check is false.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your body begins to feel heavy.."), (false));
				{
					// Zeroing the counter starts the next cycle, so with no mod effect it takes
					// another 12000 calls before this fires again.
					double _setval = 0;
					entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.deathsSlownessTick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			// The helper is rebuilt and the effect list scanned again in every else branch, so a
			// level costs one scan per branch it passes.
			if ((new Object() {
				int check(Entity entity) {
					if (entity instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) entity).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == DeathsSlownessEffectPotionEffect.potion)
								return effect.func_76458_c();
						}
					}
					return 0;
				}
			}.check(entity) == 1)) {
				// Amplifier 1 gives a threshold of 7200 calls and 300 ticks at amplifier 1.
				if ((entity
						.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsSlownessTick >= 7200) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 300, 1));
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
						((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your body begins to feel heavy.."), (false));
					{
						double _setval = 0;
						entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.deathsSlownessTick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				if ((new Object() {
					int check(Entity entity) {
						if (entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == DeathsSlownessEffectPotionEffect.potion)
									return effect.func_76458_c();
							}
						}
						return 0;
					}
				}.check(entity) == 2)) {
					// Amplifier 2 gives a threshold of 4320 calls and 400 ticks at amplifier 2.
					if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsSlownessTick >= 4320) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 400, 2));
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your body begins to feel heavy.."), (false));
						{
							double _setval = 0;
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.deathsSlownessTick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else {
					if ((new Object() {
						int check(Entity entity) {
							if (entity instanceof LivingEntity) {
								Collection<EffectInstance> effects = ((LivingEntity) entity).func_70651_bq();
								for (EffectInstance effect : effects) {
									if (effect.func_188419_a() == DeathsSlownessEffectPotionEffect.potion)
										return effect.func_76458_c();
								}
							}
							return 0;
						}
					}.check(entity) == 3)) {
						// Amplifier 3 gives a threshold of 2592 calls and 500 ticks at amplifier
						// 3.
						if ((entity
								.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsSlownessTick >= 2592) {
							if (entity instanceof LivingEntity)
								((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 500, 3));
							if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
								((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your body begins to feel heavy.."), (false));
							{
								double _setval = 0;
								entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.deathsSlownessTick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					} else {
						// Reached for any amplifier other than 0 to 3, including 4 and above. It
						// uses the shortest threshold, 1944, and 600 ticks, but keeps amplifier 3
						// like the level before it.
						if ((entity
								.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsSlownessTick >= 1944) {
							if (entity instanceof LivingEntity)
								((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 600, 3));
							if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
								((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your body begins to feel heavy.."), (false));
							{
								double _setval = 0;
								entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.deathsSlownessTick = _setval;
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
