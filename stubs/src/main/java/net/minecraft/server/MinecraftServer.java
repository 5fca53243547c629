// Stand-in for Minecraft Forge 1.16.5 (not the real one): the server, with one overworld and its players.
package net.minecraft.server;

import java.util.ArrayList;

import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
	private final ServerWorld overworld = new ServerWorld(this);
	private final Commands commands = new Commands();

	public ServerWorld func_241755_D_() {
		return overworld;
	}

	public Commands func_195571_aL() {
		return commands;
	}

	/**
	 * Unlike a real login, no PlayerLoggedInEvent is posted here.
	 */
	public ServerPlayerEntity addPlayer() {
		ServerPlayerEntity player = new ServerPlayerEntity(overworld);
		overworld.players.add(player);
		return player;
	}

	public ServerPlayerEntity respawn(ServerPlayerEntity dead) {
		return respawn(dead, false);
	}

	// A dead player, or one leaving the End through its exit portal, comes back as a fresh player; its client's chat stays on screen.
	public ServerPlayerEntity respawn(ServerPlayerEntity old, boolean endConquered) {
		overworld.players.remove(old);
		ServerPlayerEntity player = addPlayer();
		player.chat.addAll(old.chat);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, endConquered));
		return player;
	}

	public void tick() {
		for (ServerPlayerEntity player : new ArrayList<>(overworld.players))
			player.tick();
	}
}
