/*
 * Counts calls per entity in the deathsNauseaEffectTick capability field. When the count reaches a
 * threshold picked by the level of DeathsNauseaEffectPotionEffect.potion, it passes an
 * EffectInstance of Effects.field_76431_k to func_195064_c, messages a player and zeroes the
 * count. The flow matches the mining-fatigue procedure: it increments first, then checks the level
 * branch by branch, then applies, messages and resets. Each write goes through ifPresent followed
 * by syncPlayerVariables.
 */
package net.mcreator.playerpunishmentsondeath.procedures;

import java.util.Collection;
import java.util.Map;

import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathMod;
import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathModVariables;
import net.mcreator.playerpunishmentsondeath.potion.DeathsNauseaEffectPotionEffect;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.StringTextComponent;

public class DeathsNauseaProcedureProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Only a wholly missing "entity" key is logged. A null value ends the call without a
		// warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PlayerPunishmentsOnDeathMod.LOGGER.warn("Failed to load dependency entity for procedure DeathsNauseaProcedure!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			// The read uses orElse with a new PlayerVariables, but the write only happens inside
			// ifPresent. An entity lacking the capability is therefore never counted up. The
			// increment precedes the checks, so a stored 14999 triggers the level-0 branch on this
			// call.
			double _setval = ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsNauseaEffectTick + 1);
			entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.deathsNauseaEffectTick = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Yields the func_76458_c level of the first matching effect. It yields 0 for a non-living
		// entity or when nothing matches, so having no effect behaves exactly like level 0.
		if ((new Object() {
			public int check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == DeathsNauseaEffectPotionEffect.potion)
							return effect.func_76458_c();
					}
				}
				return 0;
			}
		}.check(entity)) == 0) {
			// Baseline threshold of 15000, giving duration 100 and amplifier 0.
			if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsNauseaEffectTick >= 15000) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76431_k, 100, 0));
				// Players are messaged only when field_70170_p.func_201670_d() is false.
				// Non-players still receive the effect.
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()))
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("Your fever starts to make you feel sick...")), false);
				{
					// The counter restarts from zero after every application, so applications
					// repeat once per threshold's worth of calls.
					double _setval = 0;
					entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.deathsNauseaEffectTick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else if ((new Object() {
			public int check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == DeathsNauseaEffectPotionEffect.potion)
							return effect.func_76458_c();
					}
				}
				return 0;
			}
		}.check(entity)) == 1) {
			// The threshold shrinks to 0.6 of the previous level: 15000 × 0.6 = 9000, with
			// duration 200 and amplifier 1.
			if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsNauseaEffectTick >= 9000) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76431_k, 200, 1));
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()))
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("Your fever starts to make you feel sick...")), false);
				{
					double _setval = 0;
					entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.deathsNauseaEffectTick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else if ((new Object() {
			public int check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == DeathsNauseaEffectPotionEffect.potion)
							return effect.func_76458_c();
					}
				}
				return 0;
			}
		}.check(entity)) == 2) {
			// 9000 × 0.6 = 5400; duration 300, amplifier 2.
			if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsNauseaEffectTick >= 5400) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76431_k, 300, 2));
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()))
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("Your fever starts to make you feel sick...")), false);
				{
					double _setval = 0;
					entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.deathsNauseaEffectTick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else if ((new Object() {
			public int check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == DeathsNauseaEffectPotionEffect.potion)
							return effect.func_76458_c();
					}
				}
				return 0;
			}
		}.check(entity)) == 3) {
			// 5400 × 0.6 = 3240; duration 400, amplifier 3.
			if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsNauseaEffectTick >= 3240) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76431_k, 400, 3));
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()))
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("Your fever starts to make you feel sick...")), false);
				{
					double _setval = 0;
					entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.deathsNauseaEffectTick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			// Catches every level outside 0 to 3, including 4 and above. The step is 0.75 here
			// (3240 × 0.75 = 2430), with duration 500 and amplifier 4.
			if ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())).deathsNauseaEffectTick >= 2430) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76431_k, 500, 4));
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()))
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("Your fever starts to make you feel sick...")), false);
				{
					double _setval = 0;
					// As in every branch, the reset happens only after the threshold is met.
					// Otherwise the count keeps accumulating across calls.
					entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.deathsNauseaEffectTick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
