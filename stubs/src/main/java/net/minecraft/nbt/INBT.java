// Stand-in for Minecraft Forge 1.16.5 (not the real one): an NBT tag.
package net.minecraft.nbt;

public interface INBT {
}
