/*
 * Holds the effect registered as deaths_weakness_effect, which hands its target to
 * DeathsWeaknessProcedureProcedure on every active tick.
 */
package net.mcreator.playerpunishmentsondeath.potion;

import net.mcreator.playerpunishmentsondeath.procedures.DeathsWeaknessProcedureProcedure;
import net.minecraft.potion.Effect;

public class DeathsWeaknessEffectPotionEffect {
	public static final Effect potion = new DeathEffect("deaths_weakness_effect", DeathsWeaknessProcedureProcedure::executeProcedure);
}
