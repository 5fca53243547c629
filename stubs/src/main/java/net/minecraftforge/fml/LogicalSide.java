// Stand-in for Minecraft Forge 1.16.5 (not the real one): the logical side, client or server, that runs a piece of code.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT, SERVER;

	public boolean isServer() {
		return this == SERVER;
	}
}
