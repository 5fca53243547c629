// Stand-in for Minecraft Forge 1.16.5 (not the real one): a rotation; the mod only names the zero one.
package net.minecraft.util.math.vector;

public class Vector2f {
	public static final Vector2f field_189974_a = new Vector2f();
}
