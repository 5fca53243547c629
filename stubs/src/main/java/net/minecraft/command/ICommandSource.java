// Stand-in for Minecraft Forge 1.16.5 (not the real one): whatever runs a command.
package net.minecraft.command;

public interface ICommandSource {
	ICommandSource field_213139_a_ = new ICommandSource() {
	};
}
