/*
 * Shared effect type for the mod's seven punishment effects: on each active tick it passes the
 * affected entity, under the key "entity", to its own procedure, and the static handler registers
 * all seven on the mod bus.
 */
package net.mcreator.playerpunishmentsondeath.potion;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// The death effects: harmful, ready every tick, and each tick runs its procedure on the entity.
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
class DeathEffect extends Effect {
	private final Consumer<Map<String, Object>> procedure;

	DeathEffect(String registryName, Consumer<Map<String, Object>> procedure) {
		super(EffectType.HARMFUL, -16777216);
		setRegistryName("player_punishments_on_death", registryName);
		this.procedure = procedure;
	}

	@Override
	public void func_76394_a(LivingEntity entity, int amplifier) {
		// A new map is built on each call, so a procedure sees only this tick's entity and nothing
		// left from an earlier call.
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", entity);
		procedure.accept(dependencies);
	}

	@Override
	public boolean func_76397_a(int duration, int amplifier) {
		return true;
	}

	@SubscribeEvent
	public static void registerEffects(RegistryEvent.Register<Effect> event) {
		// Reading each holder's static field initialises that holder class, which builds its
		// effect; a new effect needs its holder listed here to be registered.
		event.getRegistry().registerAll(DeathsHungerEffectPotionEffect.potion, DeathsSlownessEffectPotionEffect.potion,
				DeathsMiningFatigueEffectPotionEffect.potion, DeathsWeaknessEffectPotionEffect.potion, DeathsNauseaEffectPotionEffect.potion,
				DeathsBlindessEffectPotionEffect.potion, DeathIsStalkingEffectPotionEffect.potion);
	}
}
