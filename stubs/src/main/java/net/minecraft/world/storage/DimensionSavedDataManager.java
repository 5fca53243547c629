// Stand-in for Minecraft Forge 1.16.5 (not the real one): a world's saved data, kept in memory by name.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class DimensionSavedDataManager {
	private final Map<String, WorldSavedData> data = new HashMap<>();

	// getOrCreate
	@SuppressWarnings("unchecked")
	public <T extends WorldSavedData> T func_215752_a(Supplier<T> factory, String name) {
		// Never reads a saved file first, unlike Forge.
		return (T) data.computeIfAbsent(name, key -> factory.get());
	}
}
