// Stand-in for Minecraft Forge 1.16.5 (not the real one): the kind of an effect.
package net.minecraft.potion;

public enum EffectType {
	/**
	 * Only HARMFUL here; the real enum also has BENEFICIAL and NEUTRAL.
	 */
	HARMFUL
}
