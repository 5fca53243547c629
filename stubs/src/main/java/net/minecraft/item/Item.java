// Stand-in for Minecraft Forge 1.16.5 (not the real one): an item kind.
package net.minecraft.item;

public class Item {
}
