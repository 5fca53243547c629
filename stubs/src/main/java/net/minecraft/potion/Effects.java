// Stand-in for Minecraft Forge 1.16.5 (not the real one): the vanilla effects this mod applies.
package net.minecraft.potion;

public class Effects {
	public static final Effect field_76421_d = vanilla("slowness");
	public static final Effect field_76419_f = vanilla("mining_fatigue");
	public static final Effect field_76437_t = vanilla("weakness");
	public static final Effect field_76431_k = vanilla("nausea");
	public static final Effect field_76440_q = vanilla("blindness");

	private static Effect vanilla(String name) {
		return new Effect(EffectType.HARMFUL, 0).setRegistryName("minecraft", name);
	}
}
