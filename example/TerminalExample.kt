// The host's part: one stratagem bought at a tactical terminal.
package com.example.sbwhelldiver.example

import com.example.sbwhelldiver.SbwHelldiver
import com.example.sbwhelldiver.network.BeaconNetwork
import com.example.sbwhelldiver.survival.*
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.*

// Shared with the tests: a level holding the terminal, a player near it with stored samples.
fun level(dimension: String, terminal: TacticalTerminalBlockEntity) = ServerLevel(ResourceLocation("minecraft", dimension)).also { it.setBlockEntity(terminal) }
fun player(level: ServerLevel, vararg samples: Int) = ServerPlayer(level, 0.5, 64.5, 3.0).also { p ->
    samples.forEachIndexed { index, amount -> SampleStorage.add(p, index, amount) }
}

fun main() = with(TacticalTerminalSessions) {
    SbwHelldiver()
    val terminal = TacticalTerminalBlockEntity(BlockPos(0, 64, 0))
    val level = level("overworld", terminal)
    val player = player(level, 20, 5, 1)
    open(player, terminal)
    accept(player, terminal.blockPos, token(player)!!, 0, "orbital_strike", 0)
    level.gameTime += 40
    accept(player, terminal.blockPos, token(player)!!, 2, "orbital_strike", 2_000_000_000)
    BeaconNetwork.CHANNEL.sent.forEach { println(it.second) }
    player.inventory.items.filterNotNull().forEach(::println)
}
