/*
 * Holds the effect registered as deaths_mining_fatigue_effect, which hands its target to
 * DeathsMiningFatigueProcedureProcedure on every tick it is active.
 */
package net.mcreator.playerpunishmentsondeath.potion;

import net.mcreator.playerpunishmentsondeath.procedures.DeathsMiningFatigueProcedureProcedure;
import net.minecraft.potion.Effect;

public class DeathsMiningFatigueEffectPotionEffect {
	public static final Effect potion = new DeathEffect("deaths_mining_fatigue_effect", DeathsMiningFatigueProcedureProcedure::executeProcedure);
}
