// Stand-in for Minecraft Forge 1.16.5 (not the real one): a status effect; by default it never does anything when it ticks.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
	protected Effect(EffectType type, int liquidColor) {
	}

	// performEffect
	public void func_76394_a(LivingEntity entity, int amplifier) {
	}

	// isReady
	public boolean func_76397_a(int duration, int amplifier) {
		// Always false here; the real one is true for some vanilla effects.
		return false;
	}
}
