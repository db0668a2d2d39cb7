/*
 * calls reads 0 for a length never refilled; each player's map is made on first access.
 */
package com.example.sbwhelldiver.stratagem

import java.util.UUID
import net.minecraft.server.level.ServerPlayer

// Each player's Super Destroyer calls, by length in minutes.
object SuperDestroyers {
    class State : HashMap<Int, Int>() {
        fun calls(minutes: Int) = get(minutes) ?: 0
    }
    private val states = HashMap<UUID, State>()
    fun state(player: ServerPlayer) = states.getOrPut(player.uuid, ::State)
    /**
     * Adds one call; merge returns the new count, never null here, so this is always true.
     */
    fun refillCall(player: ServerPlayer, minutes: Int) = state(player).merge(minutes, 1, Int::plus) != null
}
