/*
 * Per-player BigInteger totals start as three zeros on first use, so sums never overflow.
 */
package com.example.sbwhelldiver.survival

import java.math.BigInteger
import java.util.UUID
import net.minecraft.server.level.ServerPlayer

// Each player's stored samples by index: 0 common, 1 rare, 2 super.
object SampleStorage {
    private val stored = HashMap<UUID, Array<BigInteger>>()
    private fun of(player: ServerPlayer) = stored.getOrPut(player.uuid) { Array(3) { BigInteger.ZERO } }
    /**
     * Indexes outside 0 to 2 throw.
     */
    fun total(player: ServerPlayer, index: Int) = of(player)[index]
    fun add(player: ServerPlayer, index: Int, amount: Int) { of(player)[index] += amount.toBigInteger() }
    /**
     * Adds the negated amount, so consume(p, 0, 5) on a total of 20 leaves 15.
     */
    fun consume(player: ServerPlayer, index: Int, amount: Int) = add(player, index, -amount)
}
