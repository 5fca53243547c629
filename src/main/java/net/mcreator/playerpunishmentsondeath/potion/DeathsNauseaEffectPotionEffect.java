/*
 * Holds the effect registered as deaths_nausea_effect, which hands its target to
 * DeathsNauseaProcedureProcedure on every active tick.
 */
package net.mcreator.playerpunishmentsondeath.potion;

import net.mcreator.playerpunishmentsondeath.procedures.DeathsNauseaProcedureProcedure;
import net.minecraft.potion.Effect;

public class DeathsNauseaEffectPotionEffect {
	public static final Effect potion = new DeathEffect("deaths_nausea_effect", DeathsNauseaProcedureProcedure::executeProcedure);
}
