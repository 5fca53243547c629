// Stand-in for Minecraft Forge 1.16.5 (not the real one): the command dispatcher; it knows only the attribute command that sets a player's max health.
package net.minecraft.command;

import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.entity.player.PlayerEntity;

public class Commands {
	private static final Logger LOGGER = Logger.getLogger(Commands.class.getName());
	private static final Pattern SET_MAX_HEALTH = Pattern.compile("attribute @p minecraft:generic\\.max_health base set (-?[0-9.]+)");

	public int func_197059_a(CommandSource source, String command) {
		Matcher matcher = SET_MAX_HEALTH.matcher(command);
		PlayerEntity nearest = null;
		for (PlayerEntity player : source.world.players)
			if (nearest == null || player.distanceSq(source.pos) < nearest.distanceSq(source.pos))
				nearest = player;
		if (!matcher.matches() || nearest == null) {
			LOGGER.warning("Unknown or incomplete command: " + command);
			return 0;
		}
		nearest.setMaxHealth(Float.parseFloat(matcher.group(1)));
		return 1;
	}
}
