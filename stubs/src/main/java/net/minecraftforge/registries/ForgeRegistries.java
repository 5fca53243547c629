// Stand-in for Minecraft Forge 1.16.5 (not the real one): the registries; only the effects registry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistries {
	public static final IForgeRegistry<Effect> POTIONS = new IForgeRegistry<Effect>() {
		private final Map<ResourceLocation, Effect> entries = new HashMap<>();

		@Override
		public void register(Effect value) {
			// Forge rejects an entry with no registry name; this stub stores it under null.
			entries.put(value.getRegistryName(), value);
		}

		@Override
		public Effect getValue(ResourceLocation key) {
			return entries.get(key);
		}
	};
}
