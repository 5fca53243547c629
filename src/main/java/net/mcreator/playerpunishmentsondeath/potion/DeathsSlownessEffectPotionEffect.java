/*
 * Holds the effect registered as deaths_slowness_effect, which hands its target to
 * DeathsSlownessPunishmentProcedure on every tick it is active.
 */
package net.mcreator.playerpunishmentsondeath.potion;

import net.mcreator.playerpunishmentsondeath.procedures.DeathsSlownessPunishmentProcedure;
import net.minecraft.potion.Effect;

public class DeathsSlownessEffectPotionEffect {
	public static final Effect potion = new DeathEffect("deaths_slowness_effect", DeathsSlownessPunishmentProcedure::executeProcedure);
}
