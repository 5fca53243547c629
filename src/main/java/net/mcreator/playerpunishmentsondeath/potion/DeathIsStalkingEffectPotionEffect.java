/*
 * Holds the effect registered as death_is_stalking_effect, which hands its target to
 * DeathIsStalkingProcedureProcedure on every tick it is active.
 */
package net.mcreator.playerpunishmentsondeath.potion;

import net.mcreator.playerpunishmentsondeath.procedures.DeathIsStalkingProcedureProcedure;
import net.minecraft.potion.Effect;

public class DeathIsStalkingEffectPotionEffect {
	public static final Effect potion = new DeathEffect("death_is_stalking_effect", DeathIsStalkingProcedureProcedure::executeProcedure);
}
