// Stand-in for Minecraft Forge 1.16.5 (not the real one): the six sides.
package net.minecraft.util;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
