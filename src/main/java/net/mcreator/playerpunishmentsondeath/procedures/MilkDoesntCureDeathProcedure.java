/*
 * Reacts to any living entity finishing the use of an item. The nested GlobalTrigger handler packs
 * the entity, item stack, world, coordinates, duration and event into a string-keyed map and hands
 * it to executeProcedure, which reads only the entity and the item stack. When the stack's item is
 * Items.field_151117_aB, it passes a fixed text to a player and then checks seven status fields in
 * the player-variables capability. For each status of 1 or more, it passes a new effect instance
 * of the matching effect, at maximum duration, to func_195064_c. Effect strength comes from the
 * stored status value, and this procedure reads the capability but never writes it.
 */
package net.mcreator.playerpunishmentsondeath.procedures;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathMod;
import net.mcreator.playerpunishmentsondeath.PlayerPunishmentsOnDeathModVariables;
import net.mcreator.playerpunishmentsondeath.potion.DeathIsStalkingEffectPotionEffect;
import net.mcreator.playerpunishmentsondeath.potion.DeathsBlindessEffectPotionEffect;
import net.mcreator.playerpunishmentsondeath.potion.DeathsHungerEffectPotionEffect;
import net.mcreator.playerpunishmentsondeath.potion.DeathsMiningFatigueEffectPotionEffect;
import net.mcreator.playerpunishmentsondeath.potion.DeathsNauseaEffectPotionEffect;
import net.mcreator.playerpunishmentsondeath.potion.DeathsSlownessEffectPotionEffect;
import net.mcreator.playerpunishmentsondeath.potion.DeathsWeaknessEffectPotionEffect;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class MilkDoesntCureDeathProcedure {
	/**
	 * Registers the static handler below on the Forge event bus, so no instance of GlobalTrigger
	 * is ever created.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
			// Guards against a missing event or entity; without it the coordinate and world reads
			// below would throw a NullPointerException.
			if (event == null || event.getEntity() == null) {
				return;
			}
			Entity entity = event.getEntity();
			// The three values are stored under the keys x, y and z, but executeProcedure reads
			// none of them, nor duration, world or event.
			double i = entity.func_226277_ct_();
			double j = entity.func_226278_cu_();
			double k = entity.func_226281_cx_();
			// getDuration returns an int, which is widened to double before it is boxed into the
			// map.
			double duration = event.getDuration();
			ItemStack itemstack = event.getItem();
			World world = entity.field_70170_p;
			// Keys here must match the strings executeProcedure looks up; a misspelled entity or
			// itemstack key makes the procedure log a warning and do nothing.
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", i);
			dependencies.put("y", j);
			dependencies.put("z", k);
			dependencies.put("itemstack", itemstack);
			dependencies.put("duration", duration);
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}

	/**
	 * Expects a non-null Entity under the entity key and a non-null ItemStack under the itemstack
	 * key; the casts below throw ClassCastException for values of other types.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key logs a warning, while a key that is present with a null value returns
		// silently; in both cases no effect is applied.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PlayerPunishmentsOnDeathMod.LOGGER.warn("Failed to load dependency entity for procedure MilkDoesntCureDeath!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				PlayerPunishmentsOnDeathMod.LOGGER.warn("Failed to load dependency itemstack for procedure MilkDoesntCureDeath!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// The item is read from the result of func_77946_l rather than from itemstack directly;
		// any item other than Items.field_151117_aB ends the procedure with no change.
		if (itemstack.func_77946_l().func_77973_b() == Items.field_151117_aB) {
			// The text is passed only to players, and only when func_201670_d on the entity's own
			// world returns false.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Milk Doens't Cure Death..."), (false));
			}
			// Each check looks up the capability again; when it is absent, orElse supplies a new
			// PlayerVariables, so the branch then depends on that object's default field value. A
			// status of 0 or below matches neither this branch nor the next, so no effect is
			// applied for it.
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).hungerEffectStatus == 1) {
				// EffectInstance takes the effect, a duration in ticks and an amplifier;
				// Integer.MAX_VALUE is the largest possible duration, and amplifier 0 is the base
				// level.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(DeathsHungerEffectPotionEffect.potion, (Integer.MAX_VALUE), (int) (0)));
			}
			// A status above 1 maps to amplifier status minus 1, the same rule as the branch
			// above: status 3 gives amplifier 2. The subtraction happens before the int cast, so a
			// fractional status such as 2.5 gives amplifier 1.
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).hungerEffectStatus > 1) {
				// The instanceof check skips entities that are not LivingEntity, because
				// func_195064_c is called through that type.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsHungerEffectPotionEffect.potion, (Integer.MAX_VALUE),
							(int) ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).hungerEffectStatus - 1))));
			}
			// The same two-branch pattern repeats for slowness, mining fatigue, weakness, nausea,
			// blindness and the stalking effect, and each pair reads its own status field.
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsSlownessEffectStatus == 1) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(DeathsSlownessEffectPotionEffect.potion, (Integer.MAX_VALUE), (int) (0)));
			}
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsSlownessEffectStatus > 1) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsSlownessEffectPotionEffect.potion, (Integer.MAX_VALUE),
							(int) ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsSlownessEffectStatus - 1))));
			}
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).miningFatigueEffectStatus == 1) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(DeathsMiningFatigueEffectPotionEffect.potion, (Integer.MAX_VALUE), (int) (0)));
			}
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).miningFatigueEffectStatus > 1) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsMiningFatigueEffectPotionEffect.potion, (Integer.MAX_VALUE),
							(int) ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).miningFatigueEffectStatus - 1))));
			}
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsWeaknessStatusEffect == 1) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(DeathsWeaknessEffectPotionEffect.potion, (Integer.MAX_VALUE), (int) (0)));
			}
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsWeaknessStatusEffect > 1) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsWeaknessEffectPotionEffect.potion, (Integer.MAX_VALUE),
							(int) ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsWeaknessStatusEffect - 1))));
			}
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsNauseaEffectStatus == 1) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(DeathsNauseaEffectPotionEffect.potion, (Integer.MAX_VALUE), (int) (0)));
			}
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsNauseaEffectStatus > 1) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsNauseaEffectPotionEffect.potion, (Integer.MAX_VALUE),
							(int) ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsNauseaEffectStatus - 1))));
			}
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsBlindnessEffectStatus == 1) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(DeathsBlindessEffectPotionEffect.potion, (Integer.MAX_VALUE), (int) (0)));
			}
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsBlindnessEffectStatus > 1) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(DeathsBlindessEffectPotionEffect.potion, (Integer.MAX_VALUE),
							(int) ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathsBlindnessEffectStatus - 1))));
			}
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingStatusEffect == 1) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(DeathIsStalkingEffectPotionEffect.potion, (Integer.MAX_VALUE), (int) (0)));
			}
			// As in the other branches, the capability is looked up a second time inside the call
			// in order to compute the amplifier.
			if (entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingStatusEffect > 1) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(DeathIsStalkingEffectPotionEffect.potion, (Integer.MAX_VALUE),
							(int) ((entity.getCapability(PlayerPunishmentsOnDeathModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerPunishmentsOnDeathModVariables.PlayerVariables()).deathIsStalkingStatusEffect - 1))));
			}
		}
	}
}
