package com.example.sbwhelldiver.network

import net.minecraft.server.level.ServerPlayer

// The mod's channel to a player's client.
object BeaconNetwork {
    object CHANNEL {
        fun send(target: () -> ServerPlayer, packet: Any) = target().connection.send(packet)
    }
}

enum class PacketTargets {
    PLAYER;
    fun with(player: () -> ServerPlayer) = player
}
