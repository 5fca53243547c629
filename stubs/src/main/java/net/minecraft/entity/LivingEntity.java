// Stand-in for Minecraft Forge 1.16.5 (not the real one): a living entity: health up to its max health, and active effects that tick.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class LivingEntity extends Entity {
	private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
	private float health = 20, maxHealth = 20;

	protected LivingEntity(World world) {
		super(world);
	}

	public Collection<EffectInstance> func_70651_bq() {
		return effects.values();
	}

	// addPotionEffect: an effect already active stays if its amplifier is higher, or equal with a duration as long.
	public boolean func_195064_c(EffectInstance added) {
		EffectInstance active = effects.get(added.func_188419_a());
		if (active != null && (active.func_76458_c() > added.func_76458_c()
				|| active.func_76458_c() == added.func_76458_c() && active.func_76459_b() >= added.func_76459_b()))
			return false;
		effects.put(added.func_188419_a(), added);
		return true;
	}

	public float func_110143_aJ() {
		return health;
	}

	public void func_70606_j(float health) {
		this.health = Math.max(0, Math.min(health, maxHealth));
	}

	public float func_110138_aP() {
		return maxHealth;
	}

	public void setMaxHealth(float maxHealth) {
		this.maxHealth = maxHealth;
		func_70606_j(health);
	}

	public void tick() {
		for (EffectInstance instance : new ArrayList<>(effects.values())) {
			Effect effect = instance.func_188419_a();
			if (effect.func_76397_a(instance.func_76459_b(), instance.func_76458_c()))
				effect.func_76394_a(this, instance.func_76458_c());
			effects.computeIfPresent(effect, (key, active) -> active.func_76459_b() > 1
					? new EffectInstance(key, active.func_76459_b() - 1, active.func_76458_c()) : null);
		}
	}

	// Finishing an item: a milk bucket clears every effect first.
	public void finishUsingItem(ItemStack stack) {
		if (stack.func_77973_b() == Items.field_151117_aB)
			effects.clear();
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, stack, 0));
	}
}
