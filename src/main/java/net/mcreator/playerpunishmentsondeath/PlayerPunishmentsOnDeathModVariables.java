/*
 * Keeps each player's punishment state and the world-wide punishment thresholds, and moves them
 * between memory, saved NBT and the client. At common setup the PlayerVariables capability and a
 * sync message are registered. After that every PlayerEntity gets a provider holding one
 * PlayerVariables, which is saved and loaded through PlayerVariablesStorage. On a player clone the
 * old values are copied into the new player, and syncPlayerVariables sends the same NBT snapshot
 * to the owning client, whose handler reads it into the local player's capability. MapVariables
 * holds the grace period and the three tier thresholds: per server from saved data, or as one
 * shared object on the client.
 */
package net.mcreator.playerpunishmentsondeath;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class PlayerPunishmentsOnDeathModVariables {
	/**
	 * Stays null until Forge injects it after the registration in init. The provider's identity
	 * check, its serialize calls and every getCapability lookup in this class depend on it being
	 * set.
	 */
	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SetupEvents {
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// PlayerVariables::new is the default factory, and this storage is what the provider
			// reaches through getStorage() when the player is saved or loaded.
			CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
			// Message id 0: buffer encodes, the PacketBuffer constructor decodes and handler
			// applies. Any further message registered on this channel needs a different id.
			PlayerPunishmentsOnDeathMod.PACKET_HANDLER.registerMessage(0, PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer,
					PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
		}
	}

	@Mod.EventBusSubscriber
	private static class PlayerEvents {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get the capability. For any other entity, lookups with
			// PLAYER_VARIABLES_CAPABILITY find no provider.
			if (event.getObject() instanceof PlayerEntity)
				event.addCapability(new ResourceLocation("player_punishments_on_death", "player_variables"), new PlayerVariablesProvider());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// If the old player has no capability, a fresh PlayerVariables with every field at 0
			// is copied instead. The copy runs on every clone, whether or not it followed a death.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// Copies by writing the original to NBT and reading that into the clone. A field added
			// to both storage methods is therefore carried across clones with no change here.
			event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(
					clone -> new PlayerVariablesStorage().readNBT(null, clone, null, new PlayerVariablesStorage().writeNBT(null, original, null)));
		}
	}

	/**
	 * Each field is stored under a key spelled exactly like the field. writeNBT and readNBT must
	 * list the same keys, or a value is lost on save, on clone and on sync.
	 */
	public static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			CompoundNBT nbt = new CompoundNBT();
			nbt.func_74780_a("deathCounter", instance.deathCounter);
			nbt.func_74780_a("deathPunishments", instance.deathPunishments);
			nbt.func_74780_a("randomEffectVariable", instance.randomEffectVariable);
			nbt.func_74780_a("hungerEffectStatus", instance.hungerEffectStatus);
			nbt.func_74780_a("deathsSlownessEffectStatus", instance.deathsSlownessEffectStatus);
			nbt.func_74780_a("miningFatigueEffectStatus", instance.miningFatigueEffectStatus);
			nbt.func_74780_a("deathsWeaknessStatusEffect", instance.deathsWeaknessStatusEffect);
			nbt.func_74780_a("deathsNauseaEffectStatus", instance.deathsNauseaEffectStatus);
			nbt.func_74780_a("deathsBlindnessEffectStatus", instance.deathsBlindnessEffectStatus);
			nbt.func_74780_a("deathIsStalkingStatusEffect", instance.deathIsStalkingStatusEffect);
			nbt.func_74780_a("lossOfHeart", instance.lossOfHeart);
			nbt.func_74780_a("DeathsHungerTick", instance.DeathsHungerTick);
			nbt.func_74780_a("deathsSlownessTick", instance.deathsSlownessTick);
			nbt.func_74780_a("deathsMiningFatigueTick", instance.deathsMiningFatigueTick);
			nbt.func_74780_a("deathsWeaknessTick", instance.deathsWeaknessTick);
			nbt.func_74780_a("deathsNauseaEffectTick", instance.deathsNauseaEffectTick);
			nbt.func_74780_a("deathsBlindnessTick", instance.deathsBlindnessTick);
			nbt.func_74780_a("deathIsStalkingTick", instance.deathIsStalkingTick);
			nbt.func_74780_a("deathIsStalkingActivatedTick", instance.deathIsStalkingActivatedTick);
			nbt.func_74780_a("initialPlayerHealth", instance.initialPlayerHealth);
			return nbt;
		}

		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
			// The cast requires a CompoundNBT, as writeNBT produces; any other INBT makes the cast
			// throw.
			CompoundNBT nbt = (CompoundNBT) inbt;
			instance.deathCounter = nbt.func_74769_h("deathCounter");
			instance.deathPunishments = nbt.func_74769_h("deathPunishments");
			instance.randomEffectVariable = nbt.func_74769_h("randomEffectVariable");
			instance.hungerEffectStatus = nbt.func_74769_h("hungerEffectStatus");
			instance.deathsSlownessEffectStatus = nbt.func_74769_h("deathsSlownessEffectStatus");
			instance.miningFatigueEffectStatus = nbt.func_74769_h("miningFatigueEffectStatus");
			instance.deathsWeaknessStatusEffect = nbt.func_74769_h("deathsWeaknessStatusEffect");
			instance.deathsNauseaEffectStatus = nbt.func_74769_h("deathsNauseaEffectStatus");
			instance.deathsBlindnessEffectStatus = nbt.func_74769_h("deathsBlindnessEffectStatus");
			instance.deathIsStalkingStatusEffect = nbt.func_74769_h("deathIsStalkingStatusEffect");
			instance.lossOfHeart = nbt.func_74769_h("lossOfHeart");
			instance.DeathsHungerTick = nbt.func_74769_h("DeathsHungerTick");
			instance.deathsSlownessTick = nbt.func_74769_h("deathsSlownessTick");
			instance.deathsMiningFatigueTick = nbt.func_74769_h("deathsMiningFatigueTick");
			instance.deathsWeaknessTick = nbt.func_74769_h("deathsWeaknessTick");
			instance.deathsNauseaEffectTick = nbt.func_74769_h("deathsNauseaEffectTick");
			instance.deathsBlindnessTick = nbt.func_74769_h("deathsBlindnessTick");
			instance.deathIsStalkingTick = nbt.func_74769_h("deathIsStalkingTick");
			instance.deathIsStalkingActivatedTick = nbt.func_74769_h("deathIsStalkingActivatedTick");
			instance.initialPlayerHealth = nbt.func_74769_h("initialPlayerHealth");
		}
	}

	/**
	 * One set per player, every counter a double starting at 0. Nothing here limits the values;
	 * the code that reads them decides what they mean.
	 */
	public static class PlayerVariables {
		public double deathCounter = 0;
		public double deathPunishments = 0;
		public double randomEffectVariable = 0;
		public double hungerEffectStatus = 0;
		public double deathsSlownessEffectStatus = 0;
		public double miningFatigueEffectStatus = 0;
		public double deathsWeaknessStatusEffect = 0;
		public double deathsNauseaEffectStatus = 0;
		public double deathsBlindnessEffectStatus = 0;
		public double deathIsStalkingStatusEffect = 0;
		public double lossOfHeart = 0;
		public double DeathsHungerTick = 0;
		public double deathsSlownessTick = 0;
		public double deathsMiningFatigueTick = 0;
		public double deathsWeaknessTick = 0;
		public double deathsNauseaEffectTick = 0;
		public double deathsBlindnessTick = 0;
		public double deathIsStalkingTick = 0;
		public double deathIsStalkingActivatedTick = 0;
		public double initialPlayerHealth = 0;

		/**
		 * Does nothing for a non-server player, so calling it from the client is harmless. It
		 * sends a full snapshot, so it has to be called after fields change or the client keeps
		 * stale values.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayerEntity)
				PlayerPunishmentsOnDeathMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity),
						new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public CompoundNBT data;

		/**
		 * Decoding side: rebuilds the message from the buffer that buffer() filled on the sending
		 * side.
		 */
		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this.data = buffer.func_150793_b();
		}

		public PlayerVariablesSyncMessage(PlayerVariables variables) {
			// The snapshot is taken now; later changes to variables are not in this message.
			this.data = (CompoundNBT) new PlayerVariablesStorage().writeNBT(null, variables, null);
		}

		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			buffer.func_150786_a(message.data);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Applies only on the receiving client, on its main thread through enqueueWork, into
			// the local player's capability. A copy that arrives at the server is ignored.
			if (!context.getDirection().getReceptionSide().isServer())
				context.enqueueWork(() -> Minecraft.func_71410_x().field_71439_g.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(variables -> new PlayerVariablesStorage().readNBT(null, variables, null, message.data)));
			// Marked handled in both directions, including the ignored server-side case.
			context.setPacketHandled(true);
		}
	}

	private static class PlayerVariablesProvider implements ICapabilitySerializable<INBT> {
		/**
		 * Created once per attachment and lives as long as the player object; on clone the data
		 * moves into the new provider's instance.
		 */
		private final PlayerVariables instance = new PlayerVariables();

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored, so every side sees the same instance.
			return cap == PLAYER_VARIABLES_CAPABILITY ? LazyOptional.of(() -> instance).cast() : LazyOptional.empty();
		}

		@Override
		public INBT serializeNBT() {
			return PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(PLAYER_VARIABLES_CAPABILITY, instance, null);
		}

		@Override
		public void deserializeNBT(INBT nbt) {
			PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(PLAYER_VARIABLES_CAPABILITY, instance, null, nbt);
		}
	}

	/**
	 * World-wide settings with defaults 3, 5, 10 and 15, which hold until a saved copy is read
	 * over them.
	 */
	public static class MapVariables extends WorldSavedData {
		public static final String DATA_NAME = "player_punishments_on_death_mapvars";
		public double deathPunishemntsGracePeriod = 3;
		public double tier1DeathPunishmentQualification = 5;
		public double tier2DeathPunishmentQualification = 10;
		public double tier3DeathPunishmentQualification = 15;

		public MapVariables() {
			super(DATA_NAME);
		}

		@Override
		public void func_76184_a(CompoundNBT nbt) {
			// Replaces every default with the stored value.
			deathPunishemntsGracePeriod = nbt.func_74769_h("deathPunishemntsGracePeriod");
			tier1DeathPunishmentQualification = nbt.func_74769_h("tier1DeathPunishmentQualification");
			tier2DeathPunishmentQualification = nbt.func_74769_h("tier2DeathPunishmentQualification");
			tier3DeathPunishmentQualification = nbt.func_74769_h("tier3DeathPunishmentQualification");
		}

		@Override
		public CompoundNBT func_189551_b(CompoundNBT nbt) {
			nbt.func_74780_a("deathPunishemntsGracePeriod", deathPunishemntsGracePeriod);
			nbt.func_74780_a("tier1DeathPunishmentQualification", tier1DeathPunishmentQualification);
			nbt.func_74780_a("tier2DeathPunishmentQualification", tier2DeathPunishmentQualification);
			nbt.func_74780_a("tier3DeathPunishmentQualification", tier3DeathPunishmentQualification);
			return nbt;
		}

		/**
		 * A single client instance that is never loaded, so client-side reads see the defaults
		 * unless other code changes them.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(IWorld world) {
			// Loads the data saved under DATA_NAME, or creates it with MapVariables::new, through
			// the server's saved-data storage; every server-side caller shares that one object.
			if (world instanceof ServerWorld)
				return ((ServerWorld) world).func_73046_m().func_241755_D_().func_217481_x().func_215752_a(MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}
}
