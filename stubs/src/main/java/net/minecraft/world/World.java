// Stand-in for Minecraft Forge 1.16.5 (not the real one): a world on the server or on the client.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public abstract class World implements IWorld {
	private final MinecraftServer server;
	private final boolean isRemote;

	protected World(MinecraftServer server, boolean isRemote) {
		this.server = server;
		this.isRemote = isRemote;
	}

	public MinecraftServer func_73046_m() {
		return server;
	}

	public boolean func_201670_d() {
		return isRemote;
	}
}
