// Stand-in for Minecraft Forge 1.16.5 (not the real one): a network channel; a sent message is encoded into a packet for its target.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
	private final Map<Class<?>, BiConsumer<?, PacketBuffer>> encoders = new HashMap<>();

	// Only the encoder is kept: this host has no client to decode and handle the message.
	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		encoders.put(messageType, encoder);
	}

	@SuppressWarnings("unchecked")
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		PacketBuffer packet = new PacketBuffer();
		((BiConsumer<M, PacketBuffer>) encoders.get(message.getClass())).accept(message, packet);
		target.send(packet);
	}
}
