// Stand-in for Minecraft Forge 1.16.5 (not the real one): a world.
package net.minecraft.world;

public interface IWorld {
}
