/*
 * Holds the effect registered as deaths_hunger_effect, which hands its target to
 * DeathsHungerPunishmentProcedure on every active tick.
 */
package net.mcreator.playerpunishmentsondeath.potion;

import net.mcreator.playerpunishmentsondeath.procedures.DeathsHungerPunishmentProcedure;
import net.minecraft.potion.Effect;

public class DeathsHungerEffectPotionEffect {
	public static final Effect potion = new DeathEffect("deaths_hunger_effect", DeathsHungerPunishmentProcedure::executeProcedure);
}
