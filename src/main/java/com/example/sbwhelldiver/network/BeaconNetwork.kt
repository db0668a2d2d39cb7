/*
 * Shares one packet channel; PacketTargets.PLAYER.with simply returns whatever player its supplier
 * yields.
 */
package com.example.sbwhelldiver.network

import net.minecraft.server.level.ServerPlayer
import net.neoforged.neoforge.network.simple.SimpleChannel

object BeaconNetwork {
    val CHANNEL = SimpleChannel()
}

enum class PacketTargets {
    PLAYER;
    fun with(player: () -> ServerPlayer) = player()
}
