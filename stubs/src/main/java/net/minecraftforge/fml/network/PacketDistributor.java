// Stand-in for Minecraft Forge 1.16.5 (not the real one): where a packet goes; PLAYER sends it to one player.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;

public class PacketDistributor<T> {
	/**
	 * Here PLAYER stores the packet in player.packets; Forge sends it over the player's
	 * connection.
	 */
	public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(player -> player.packets::add);
	private final Function<T, Consumer<PacketBuffer>> sinkFor;

	private PacketDistributor(Function<T, Consumer<PacketBuffer>> sinkFor) {
		this.sinkFor = sinkFor;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(sinkFor.apply(input.get()));
	}

	public static class PacketTarget {
		private final Consumer<PacketBuffer> sink;

		PacketTarget(Consumer<PacketBuffer> sink) {
			this.sink = sink;
		}

		public void send(PacketBuffer packet) {
			sink.accept(packet);
		}
	}
}
