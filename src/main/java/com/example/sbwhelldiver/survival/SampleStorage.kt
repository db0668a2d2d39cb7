package com.example.sbwhelldiver.survival

import com.example.sbwhelldiver.init.ModItems
import net.minecraft.server.level.ServerPlayer

// A player's samples are the sample items they carry: index 0 common, 1 rare, 2 super.
object SampleStorage {
    private fun stacks(player: ServerPlayer, index: Int) =
        player.inventory.items.filterNotNull().filter { it.item == ModItems.SAMPLES[index].get() }
    fun total(player: ServerPlayer, index: Int) = stacks(player, index).sumOf { it.count.toBigInteger() }
    fun consume(player: ServerPlayer, index: Int, amount: Int) =
        stacks(player, index).fold(amount) { left, stack -> minOf(left, stack.count).let { stack.count -= it; left - it } }
}
