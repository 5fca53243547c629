/*
 * Entry point the loader constructs for mod id player_punishments_on_death; it holds only static
 * state, a shared logger and the mod's network channel.
 */
package net.mcreator.playerpunishmentsondeath;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("player_punishments_on_death")
public class PlayerPunishmentsOnDeathMod {
	public static final Logger LOGGER = LogManager.getLogger(PlayerPunishmentsOnDeathMod.class);
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both sides accept the channel only when the peer reports exactly the version string "1", so
	 * changing PROTOCOL_VERSION makes older builds refuse to connect.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(
			new ResourceLocation("player_punishments_on_death", "player_punishments_on_death"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals);
}
