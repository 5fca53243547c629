/*
 * Counts a player's respawns and, once that count reaches a world-wide grace threshold, stacks
 * lasting punishments on the player. On every respawn the nested trigger packs the player, its
 * position, its world and the end-conquered flag into a map and hands it to executeProcedure. That
 * method keeps its per-player counters in a capability and reads its thresholds from MapVariables
 * for the world. Past the grace threshold it first grants again every punishment the counters
 * record. Then, for a real death only, it picks a tier from the punishment count, flips a coin
 * inside that tier to raise one counter, grants that counter's effect or lowers a health value by
 * command, and messages the player. Every counter write goes through ifPresent followed by
 * syncPlayerVariables, and later steps read the stored value back instead of keeping a local copy.
 */
package net.mcreator.playerpunishmentsondeath.procedures;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathMod;
import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathModVariables;
import net.mcreator.playerpunishmentsondeath.potion.DeathIsStalkingEffectPotionEffect;
import net.mcreator.playerpunishmentsondeath.potion.DeathsBlindessEffectPotionEffect;
import net.mcreator.playerpunishmentsondeath.potion.DeathsHungerEffectPotionEffect;
import net.mcreator.playerpunishmentsondeath.potion.DeathsMiningFatigueEffectPotionEffect;
import net.mcreator.playerpunishmentsondeath.potion.DeathsNauseaEffectPotionEffect;
import net.mcreator.playerpunishmentsondeath.potion.DeathsSlownessEffectPotionEffect;
import net.mcreator.playerpunishmentsondeath.potion.DeathsWeaknessEffectPotionEffect;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Keeps no state of its own. Every counter lives in the player's capability and every threshold
 * lives in the world's MapVariables, so repeated calls share state only through those two stores.
 */
public class PlayerPunishmentProcedureProcedure {
	/**
	 * Expects the keys entity, x, y, z, world and endconquered. All counters are doubles that hold
	 * whole numbers, so the status tests use == 0, == 1, > 0 and > 1 on values that only ever move
	 * in whole steps here.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each required key is checked in turn. A key that is absent logs a warning and aborts. A
		// key that is present but mapped to null aborts silently. The first failed check also
		// skips every later check and the whole procedure.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PlayerPunishmentsOnDeathMod.LOGGER.warn("Failed to load dependency entity for procedure PlayerPunishmentProcedure!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PlayerPunishmentsOnDeathMod.LOGGER.warn("Failed to load dependency x for procedure PlayerPunishmentProcedure!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PlayerPunishmentsOnDeathMod.LOGGER.warn("Failed to load dependency y for procedure PlayerPunishmentProcedure!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PlayerPunishmentsOnDeathMod.LOGGER.warn("Failed to load dependency z for procedure PlayerPunishmentProcedure!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PlayerPunishmentsOnDeathMod.LOGGER.warn("Failed to load dependency world for procedure PlayerPunishmentProcedure!");
			return;
		}
		if (dependencies.get("endconquered") == null) {
			if (!dependencies.containsKey("endconquered"))
				PlayerPunishmentsOnDeathMod.LOGGER.warn("Failed to load dependency endconquered for procedure PlayerPunishmentProcedure!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Only boxed Integer or Double values are accepted. An Integer is widened to double and
		// anything else is cast to double, so a Float or Long here throws ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// The world serves two purposes: it is the key for the MapVariables thresholds, and when
		// it is a ServerWorld it runs the health commands further down.
		IWorld world = (IWorld) dependencies.get("world");
		// Unboxing needs a Boolean. A value of another type throws ClassCastException.
		boolean endconquered = (boolean) dependencies.get("endconquered");
		// A real death adds one to the death counter, and leaving the End adds zero, so an End
		// exit never counts. If the capability is missing, orElse reads from a fresh
		// PlayerVariables and the ifPresent write below is skipped, so nothing is stored for that
		// player.
		double _setval = (entity
				.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathCounter + (endconquered ? 0 : 1));
		// The sync runs right after each write. Every counter update in this method uses the same
		// set-then-sync pattern, and any new counter should follow it too.
		entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.deathCounter = _setval;
			capability.syncPlayerVariables(entity);
		});
		// The grace check compares the counter, read back after the update, with the world's
		// threshold. With a threshold of 3, the first two deaths take the else branch at the end,
		// and the third enters here because 3 >= 3. An End exit enters here only once the counter
		// is already at or past the threshold.
		if ((entity
				.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathCounter) >= (PlayerPunishmentsOnDeathModVariables.MapVariables
						.get(world).deathPunishemntsGracePeriod)) {
			// The punishment count grows only past grace and only on a real death. This count
			// picks the tier below, while deathCounter only gates entry here and feeds the closing
			// message.
			double _setval1 = (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathPunishments + (endconquered ? 0 : 1));
			entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.deathPunishments = _setval1;
				capability.syncPlayerVariables(entity);
			});
			// From here to the End check, each stored status is turned back into its effect on
			// every respawn past grace, End exits included. Status 1 gives amplifier 0, and a
			// status N above 1 gives amplifier N - 1, so status 3 yields amplifier 2. A status of
			// 0 or below grants nothing. The duration is always Integer.MAX_VALUE ticks.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.deathsSlownessEffectStatus) == 1) {
				// A non-living entity skips the grant, although the counters above were still
				// written for it.
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(DeathsSlownessEffectPotionEffect.potion, (int) Integer.MAX_VALUE, (int) 0));
				}
			}
			// The amplifier is the status minus one, cast to int. This is the same amplifier the
			// tier code below passes when it raises the same status, so each status value always
			// maps to one amplifier.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.deathsSlownessEffectStatus) > 1) {
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(DeathsSlownessEffectPotionEffect.potion, (int) Integer.MAX_VALUE,
									(int) (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsSlownessEffectStatus - 1)));
				}
			}
			// Hunger status follows the same rule: 1 gives amplifier 0, and N above 1 gives
			// amplifier N - 1.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.hungerEffectStatus) == 1) {
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsHungerEffectPotionEffect.potion, (int) Integer.MAX_VALUE, (int) 0));
				}
			}
			// For example, a hunger status of 4 is granted here with amplifier 3.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.hungerEffectStatus) > 1) {
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsHungerEffectPotionEffect.potion, (int) Integer.MAX_VALUE,
							(int) (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).hungerEffectStatus - 1)));
				}
			}
			// Mining fatigue status is turned back into its effect with the same 1-to-0 and
			// N-to-(N - 1) mapping.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.miningFatigueEffectStatus) == 1) {
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsMiningFatigueEffectPotionEffect.potion, (int) Integer.MAX_VALUE, (int) 0));
				}
			}
			// A mining fatigue status of 2 gives amplifier 1 here.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.miningFatigueEffectStatus) > 1) {
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(DeathsMiningFatigueEffectPotionEffect.potion, (int) Integer.MAX_VALUE,
									(int) (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).miningFatigueEffectStatus - 1)));
				}
			}
			// The weakness counter field is named deathsWeaknessStatusEffect, not ...EffectStatus
			// like the others. It still follows the same mapping.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.deathsWeaknessStatusEffect) == 1) {
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsWeaknessEffectPotionEffect.potion, (int) Integer.MAX_VALUE, (int) 0));
				}
			}
			// A weakness status of 5 gives amplifier 4.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.deathsWeaknessStatusEffect) > 1) {
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(DeathsWeaknessEffectPotionEffect.potion, (int) Integer.MAX_VALUE,
									(int) (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsWeaknessStatusEffect - 1)));
				}
			}
			// Nausea status is turned back into its effect with the same mapping.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.deathsNauseaEffectStatus) == 1) {
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsNauseaEffectPotionEffect.potion, (int) Integer.MAX_VALUE, (int) 0));
				}
			}
			// A nausea status of 3 gives amplifier 2.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.deathsNauseaEffectStatus) > 1) {
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(DeathsNauseaEffectPotionEffect.potion, (int) Integer.MAX_VALUE,
									(int) (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsNauseaEffectStatus - 1)));
				}
			}
			// The blindness counter pairs with DeathsBlindessEffectPotionEffect, spelled as that
			// class is named. It uses the same mapping.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.deathsBlindnessEffectStatus) == 1) {
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsBlindessEffectPotionEffect.potion, (int) Integer.MAX_VALUE, (int) 0));
				}
			}
			// A blindness status of 2 gives amplifier 1.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.deathsBlindnessEffectStatus) > 1) {
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(DeathsBlindessEffectPotionEffect.potion, (int) Integer.MAX_VALUE,
									(int) (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsBlindnessEffectStatus - 1)));
				}
			}
			// The stalking counter is the last of the seven effect statuses turned back into
			// effects here.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.deathIsStalkingStatusEffect) == 1) {
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity).func_195064_c(new EffectInstance(DeathIsStalkingEffectPotionEffect.potion, (int) Integer.MAX_VALUE, (int) 0));
				}
			}
			// A stalking status of 6 gives amplifier 5.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.deathIsStalkingStatusEffect) > 1) {
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(DeathIsStalkingEffectPotionEffect.potion, (int) Integer.MAX_VALUE,
									(int) (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingStatusEffect - 1)));
				}
			}
			// lossOfHeart records how far the health value has been lowered, in steps of 2. At
			// exactly 2, the command subtracts a literal 2 from what func_110138_aP returns for a
			// living entity, or from -1 otherwise. A reading of 20 sets base 18, and a non-living
			// entity would give -3.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.lossOfHeart) == 2) {
				// Only a ServerWorld runs the command. It comes from a CommandSource placed at the
				// respawn coordinates with level 4 and an empty name. The @p selector resolves to
				// the player nearest that point at run time; it is not taken from entity.
				if (world instanceof ServerWorld) {
					((World) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
									new StringTextComponent(""), ((World) world).func_73046_m(), null).func_197031_a(),
							("attribute @p minecraft:generic.max_health base set "
									+ (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_110138_aP() : -1) - 2)));
				}
			}
			// Above 2, the whole lossOfHeart is subtracted, so a reading of 20 with lossOfHeart 6
			// sets base 14. A lossOfHeart of 0, or anything below 2, sends no command at all.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.lossOfHeart) > 2) {
				if (world instanceof ServerWorld) {
					((World) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
									new StringTextComponent(""), ((World) world).func_73046_m(), null).func_197031_a(),
							("attribute @p minecraft:generic.max_health base set "
									+ (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_110138_aP() : -1)
											- (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).lossOfHeart))));
				}
			}
			// Leaving the End is no death: the punishments the player has are back, and nothing new is added or said.
			if (endconquered)
				return;
			// Tier choice: the first threshold that the punishment count does not exceed wins,
			// checked as tier 1, then 2, then 3, and tier 4 takes everything else. With thresholds
			// 3, 6 and 9, counts 1 to 3 land in tier 1, 7 lands in tier 3 and 10 in tier 4. Only
			// one tier runs per death, and thresholds are compared as stored, so if a lower tier's
			// threshold is not below the next one, the next tier is never reached.
			if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.deathPunishments) <= (PlayerPunishmentsOnDeathModVariables.MapVariables
							.get(world).tier1DeathPunishmentQualification)) {
				// Math.random() returns a value in [0, 1), and Math.round sends values under 0.5
				// to 0 and the rest to 1, so this is an even coin flip. The result is stored and
				// synced on the player, then read back to choose the branch.
				double _setval2 = (Math.round(Math.random()));
				entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.randomEffectVariable = _setval2;
					capability.syncPlayerVariables(entity);
				});
				// In tier 1, coin 0 raises hunger and coin 1 raises slowness. Exactly one of the
				// two changes per death.
				if ((entity
						.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).randomEffectVariable) == 0) {
					// First hunger punishment: the effect is granted at amplifier 0 and the status
					// moves from 0 to 1. A negative status matches neither this branch nor the
					// next, so nothing is granted, stored or said.
					if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).hungerEffectStatus == 0)) {
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsHungerEffectPotionEffect.potion, (int) Integer.MAX_VALUE, (int) 0));
						}
						{
							// The new value is read from the capability again and incremented, so
							// the stored status ends at 1 after this block.
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).hungerEffectStatus + 1));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.hungerEffectStatus = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						// Each message goes only to a PlayerEntity, and only when
						// field_70170_p.func_201670_d() is false. The same guard wraps every
						// message in this method.
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("You gain more hunger through life"), (false));
						}
					} else if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).hungerEffectStatus > 0)) {
						// Repeat hunger punishment: the amplifier is the old status, which equals
						// the new status minus one. Status 2 grants amplifier 2 and then becomes
						// 3, the same amplifier the respawn block gives for status 3.
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity)
									.func_195064_c(new EffectInstance(DeathsHungerEffectPotionEffect.potion, (int) Integer.MAX_VALUE,
											(int) (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).hungerEffectStatus)));
						}
						{
							// The increment comes after the grant. Running it first would make
							// this grant one amplifier higher than what later respawns give for
							// the stored status.
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).hungerEffectStatus + 1));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.hungerEffectStatus = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your hunger through life grows"), (false));
						}
					}
				} else if ((entity
						.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).randomEffectVariable) == 1) {
					// Tier 1, coin 1: slowness, with the same first-time and repeat rules as
					// hunger. Status 0 grants amplifier 0 and becomes 1.
					if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsSlownessEffectStatus == 0)) {
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity)
									.func_195064_c(new EffectInstance(DeathsSlownessEffectPotionEffect.potion, (int) Integer.MAX_VALUE, (int) 0));
						}
						{
							// The stored status becomes 1. From then on, the respawn block grants
							// slowness at amplifier 0 until this counter grows.
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsSlownessEffectStatus + 1));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.deathsSlownessEffectStatus = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("You become exhausted from clinging to life"), (false));
						}
					} else if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsSlownessEffectStatus > 0)) {
						// Repeat slowness: the amplifier is the old status, so status 1 grants
						// amplifier 1 and becomes 2.
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity)
									.func_195064_c(new EffectInstance(DeathsSlownessEffectPotionEffect.potion, (int) Integer.MAX_VALUE,
											(int) (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsSlownessEffectStatus)));
						}
						{
							// The increment follows the grant, which keeps amplifier equal to
							// status minus one.
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsSlownessEffectStatus + 1));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.deathsSlownessEffectStatus = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your Exhaustion has grown"), (false));
						}
					}
				}
			} else if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.deathPunishments) <= (PlayerPunishmentsOnDeathModVariables.MapVariables
							.get(world).tier2DeathPunishmentQualification)) {
				// Tier 2 is reached when the count is above the tier 1 threshold but not above the
				// tier 2 threshold. A fresh coin is flipped and stored, replacing the value from
				// any earlier death.
				double _setval2 = (Math.round(Math.random()));
				entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.randomEffectVariable = _setval2;
					capability.syncPlayerVariables(entity);
				});
				// In tier 2, coin 0 raises mining fatigue and coin 1 raises weakness.
				if ((entity
						.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).randomEffectVariable) == 0) {
					// First mining fatigue: amplifier 0, then the status goes from 0 to 1. A
					// negative status does nothing.
					if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).miningFatigueEffectStatus == 0)) {
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsMiningFatigueEffectPotionEffect.potion, (int) Integer.MAX_VALUE, (int) 0));
						}
						{
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).miningFatigueEffectStatus + 1));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.miningFatigueEffectStatus = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your arms may seem more fatigued"), (false));
						}
					} else if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).miningFatigueEffectStatus > 0)) {
						// Repeat mining fatigue: the amplifier is the old status. Status 3 grants
						// amplifier 3 and then becomes 4.
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity)
									.func_195064_c(new EffectInstance(DeathsMiningFatigueEffectPotionEffect.potion, (int) Integer.MAX_VALUE,
											(int) (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).miningFatigueEffectStatus)));
						}
						{
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).miningFatigueEffectStatus + 1));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.miningFatigueEffectStatus = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your arms grow to be more frequently fatigued"), (false));
						}
					}
				} else if ((entity
						.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).randomEffectVariable) == 1) {
					// Tier 2, coin 1: weakness, using the deathsWeaknessStatusEffect counter with
					// the same first-time and repeat rules.
					if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsWeaknessStatusEffect == 0)) {
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsWeaknessEffectPotionEffect.potion, (int) Integer.MAX_VALUE, (int) 0));
						}
						{
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsWeaknessStatusEffect + 1));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.deathsWeaknessStatusEffect = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your muscles have begun to feel weaker at times"), (false));
						}
					} else if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsWeaknessStatusEffect > 0)) {
						// Repeat weakness: the amplifier is the old status, so status 1 grants
						// amplifier 1 and becomes 2.
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity)
									.func_195064_c(new EffectInstance(DeathsWeaknessEffectPotionEffect.potion, (int) Integer.MAX_VALUE,
											(int) (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsWeaknessStatusEffect)));
						}
						{
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsWeaknessStatusEffect + 1));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.deathsWeaknessStatusEffect = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your muscles begin to feel weaker more frequently"), (false));
						}
					}
				}
			} else if ((entity
					.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables())
					.deathPunishments) <= (PlayerPunishmentsOnDeathModVariables.MapVariables
							.get(world).tier3DeathPunishmentQualification)) {
				// Tier 3 is reached when the count is above the tier 2 threshold but not above the
				// tier 3 threshold. Coin 0 raises nausea and coin 1 raises blindness.
				double _setval2 = (Math.round(Math.random()));
				entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.randomEffectVariable = _setval2;
					capability.syncPlayerVariables(entity);
				});
				if ((entity
						.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).randomEffectVariable) == 0) {
					// First nausea: amplifier 0, then the status goes from 0 to 1.
					if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsNauseaEffectStatus == 0)) {
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsNauseaEffectPotionEffect.potion, (int) Integer.MAX_VALUE, (int) 0));
						}
						{
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsNauseaEffectStatus + 1));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.deathsNauseaEffectStatus = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your head starts to feel hot"), (false));
						}
					} else if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsNauseaEffectStatus > 0)) {
						// Repeat nausea: the amplifier is the old status, so status 2 grants
						// amplifier 2 and becomes 3.
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity)
									.func_195064_c(new EffectInstance(DeathsNauseaEffectPotionEffect.potion, (int) Integer.MAX_VALUE,
											(int) (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsNauseaEffectStatus)));
						}
						{
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsNauseaEffectStatus + 1));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.deathsNauseaEffectStatus = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your fever grows hotter"), (false));
						}
					}
				} else if ((entity
						.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).randomEffectVariable) == 1) {
					// Tier 3, coin 1: blindness, with the same first-time and repeat rules.
					if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsBlindnessEffectStatus == 0)) {
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsBlindessEffectPotionEffect.potion, (int) Integer.MAX_VALUE, (int) 0));
						}
						{
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsBlindnessEffectStatus + 1));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.deathsBlindnessEffectStatus = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Death has begun watching you"), (false));
						}
					} else if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsBlindnessEffectStatus > 0)) {
						// Repeat blindness: the amplifier is the old status, so status 1 grants
						// amplifier 1 and becomes 2.
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity)
									.func_195064_c(new EffectInstance(DeathsBlindessEffectPotionEffect.potion, (int) Integer.MAX_VALUE,
											(int) (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsBlindnessEffectStatus)));
						}
						{
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsBlindnessEffectStatus + 1));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.deathsBlindnessEffectStatus = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Death is watching closer and more frequently "), (false));
						}
					}
				}
			} else {
				// Tier 4 covers every count above the tier 3 threshold. Coin 0 lowers the health
				// value by command, and coin 1 raises the stalking status.
				double _setval2 = (Math.round(Math.random()));
				entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.randomEffectVariable = _setval2;
					capability.syncPlayerVariables(entity);
				});
				if ((entity
						.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).randomEffectVariable) == 0) {
					// First heart loss: with lossOfHeart at 0, the command subtracts 2 and the
					// counter then becomes 2, which is the value the respawn block's == 2 branch
					// handles. A negative lossOfHeart matches neither branch and changes nothing.
					if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).lossOfHeart) == 0) {
						// Only a ServerWorld runs the command, but the counter below rises in any
						// world. Elsewhere, the counter can therefore move ahead of any change to
						// the health value.
						if (world instanceof ServerWorld) {
							((World) world).func_73046_m().func_195571_aL()
									.func_197059_a(
											new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
													new StringTextComponent(""), ((World) world).func_73046_m(), null)
															.func_197031_a(),
											("attribute @p minecraft:generic.max_health base set "
													+ (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_110138_aP() : -1) - 2)));
						}
						{
							// The counter moves in steps of 2, so after k picks of this branch
							// starting from 0 it reads 2k.
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).lossOfHeart + 2));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.lossOfHeart = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Death Has started to take your life"), (false));
						}
					} else if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).lossOfHeart > 0)) {
						{
							// Repeat heart loss: the counter rises by 2 first, and the command
							// then subtracts a literal 2 rather than the counter, so the order of
							// these two steps does not change the command. For example,
							// lossOfHeart 4 becomes 6 and a reading of 16 sets base 14.
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).lossOfHeart + 2));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.lossOfHeart = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						// The same ServerWorld, position and @p rules apply here as in the respawn
						// block.
						if (world instanceof ServerWorld) {
							((World) world).func_73046_m()
									.func_195571_aL()
									.func_197059_a(
											new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
													new StringTextComponent(""), ((World) world).func_73046_m(), null)
															.func_197031_a(),
											("attribute @p minecraft:generic.max_health base set "
													+ (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_110138_aP() : -1) - 2)));
						}
						// This message is sent even when no command ran because the world was not
						// a ServerWorld.
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Death Has taken more of your life, beware."), (false));
						}
					}
				} else if ((entity
						.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).randomEffectVariable) == 1) {
					// Tier 4, coin 1: stalking. Status 0 grants amplifier 0 and becomes 1.
					if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingStatusEffect == 0)) {
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity)
									.func_195064_c(new EffectInstance(DeathIsStalkingEffectPotionEffect.potion, (int) Integer.MAX_VALUE, (int) 0));
						}
						{
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingStatusEffect + 1));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.deathIsStalkingStatusEffect = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Beware, you may notice death right around the corner"), (false));
						}
					} else if ((entity
							.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingStatusEffect > 0)) {
						// Repeat stalking: the amplifier is the old status, so status 4 grants
						// amplifier 4 and becomes 5.
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity)
									.func_195064_c(new EffectInstance(DeathIsStalkingEffectPotionEffect.potion, (int) Integer.MAX_VALUE,
											(int) (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingStatusEffect)));
						}
						{
							// The increment follows the grant, which keeps the stored status one
							// above the amplifier just granted.
							double _setval3 = ((entity
									.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingStatusEffect + 1));
							entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.deathIsStalkingStatusEffect = _setval3;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Death is getting closer and closer"), (false));
						}
					}
				}
			}
			// The closing messages run for every real death past grace, after the tier step, and
			// read both counters back as int. A death counter of 5.0 prints "You have died 5
			// Times".
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity)
						.func_146105_b(
								new StringTextComponent(("You have died " + (int) (entity
										.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathCounter) + ""
										+ " Times")),
								(false));
			}
			// The punishment count printed here includes the increment from this death, so the
			// first punished death reports 1 when the count started at 0.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(("You have " + (int) (entity
						.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathPunishments) + "" + " Punishments")), (false));
			}
		} else if (!endconquered) {
			// Below the grace threshold, a real death only triggers this message. An End exit
			// below grace gets no message, and its only effect is the zero-increment write and
			// sync of deathCounter.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your safe from punishment for now..."), (false));
			}
		}
	}

	// Runs the punishment procedure whenever a player respawns, after death or on leaving the End.
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		/**
		 * Forge calls this static handler on each PlayerRespawnEvent. A fresh map is built for
		 * every call, so separate respawns never share a dependency map.
		 */
		@SubscribeEvent
		public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
			Entity entity = event.getPlayer();
			Map<String, Object> dependencies = new HashMap<>();
			// The coordinates become the CommandSource position, and so they decide which player
			// @p resolves to in the health commands.
			dependencies.put("x", entity.func_226277_ct_());
			dependencies.put("y", entity.func_226278_cu_());
			dependencies.put("z", entity.func_226281_cx_());
			// field_70170_p is stored as the world dependency. Its MapVariables supply the grace
			// and tier thresholds.
			dependencies.put("world", entity.field_70170_p);
			dependencies.put("entity", entity);
			// isEndConquered decides whether the counters advance and whether a new punishment is
			// rolled. Respawn after leaving the End only grants the recorded punishments again.
			dependencies.put("endconquered", event.isEndConquered());
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}
}
