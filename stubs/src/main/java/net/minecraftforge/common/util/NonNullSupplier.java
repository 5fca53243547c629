// Stand-in for Minecraft Forge 1.16.5 (not the real one): a supplier that never gives null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
	T get();
}
