/*
 * Runs the mod from a main method and prints the final chat, health, max health, food and effects
 * for a person to read; it asserts nothing.
 */
package net.mcreator.playerpunishmentsondeath;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;

// The host's part: loads the mod into the stand-in, lets a player die four times, ticks a minute, drinks milk.
public class Example {
	public static void main(String[] args) throws Exception {
		ModLoader.loadMods();
		MinecraftServer server = new MinecraftServer();
		ServerPlayerEntity player = server.addPlayer();
		for (int death = 0; death < 4; death++)
			player = server.respawn(player);
		// 1200 ticks is the level-0 hunger interval the tests check, so a hunger punishment
		// strikes on the last tick.
		for (int tick = 0; tick < 1200; tick++)
			server.tick();
		// Milk clears every effect before the use event fires, so whatever effects print
		// afterwards were put back by the mod.
		player.finishUsingItem(new ItemStack(Items.field_151117_aB));
		player.chat.forEach(line -> System.out.println("[chat] " + line));
		System.out.println("health " + player.func_110143_aJ() + " / max health " + player.func_110138_aP() + ", food "
				+ player.func_71024_bL().func_75116_a());
		for (EffectInstance effect : player.func_70651_bq())
			System.out.println("effect " + effect.func_188419_a().getRegistryName() + ", amplifier " + effect.func_76458_c());
	}
}
