// Stand-in for Minecraft Forge 1.16.5 (not the real one): Forge's game event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();
}
