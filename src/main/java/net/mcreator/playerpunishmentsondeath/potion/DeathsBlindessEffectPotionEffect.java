/*
 * Holds the effect registered as deaths_blindess_effect, which hands its target to
 * DeathsBlindnessEffectProcedureProcedure on every tick it is active.
 */
package net.mcreator.playerpunishmentsondeath.potion;

import net.mcreator.playerpunishmentsondeath.procedures.DeathsBlindnessEffectProcedureProcedure;
import net.minecraft.potion.Effect;

public class DeathsBlindessEffectPotionEffect {
	public static final Effect potion = new DeathEffect("deaths_blindess_effect", DeathsBlindnessEffectProcedureProcedure::executeProcedure);
}
