// Stand-in for Minecraft Forge 1.16.5 (not the real one): the vanilla items this host needs: the milk bucket and an apple.
package net.minecraft.item;

public class Items {
	public static final Item field_151117_aB = new Item();
	public static final Item field_151034_e = new Item();
}
