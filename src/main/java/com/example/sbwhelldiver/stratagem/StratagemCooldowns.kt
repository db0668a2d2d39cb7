/*
 * Counters are created at zero on first read, with one map per player UUID.
 */
package com.example.sbwhelldiver.stratagem

import java.util.UUID
import net.minecraft.server.level.ServerPlayer

// Each player's uses left per stratagem id.
object StratagemCooldowns {
    class Entry(var remaining: Int = 0)
    class State : HashMap<String, Entry>() {
        fun entry(id: String) = getOrPut(id, ::Entry)
    }
    private val states = HashMap<UUID, State>()
    fun state(player: ServerPlayer) = states.getOrPut(player.uuid, ::State)
    /**
     * Returns whether the count before this increment was non-negative, so a fresh entry goes from
     * 0 to 1 and yields true.
     */
    fun purchaseResupply(player: ServerPlayer) = state(player).entry("resupply").remaining++ >= 0
}
