// The host's part: one stratagem bought at a tactical terminal.
package com.example.sbwhelldiver.example

import com.example.sbwhelldiver.SbwHelldiver
import com.example.sbwhelldiver.init.ModItems
import com.example.sbwhelldiver.survival.*
import net.minecraft.core.BlockPos
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.*
import net.minecraft.world.item.ItemStack

// Shared with the tests: a level holding the terminal, a player near it carrying samples.
fun level(dimension: String, terminal: TacticalTerminalBlockEntity) = ServerLevel(ResourceLocation("minecraft", dimension)).also { it.setBlockEntity(terminal) }
fun player(level: ServerLevel, vararg samples: Int) = ServerPlayer(level, 0.5, 64.5, 3.0).also { p ->
    ModItems.SAMPLES.forEachIndexed { i, item -> p.inventory.add(ItemStack(item.get(), samples[i])) }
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
    player.connection.forEach(::println)
    player.inventory.items.filterNotNull().forEach { println("${BuiltInRegistries.ITEM.getKey(it.item)} x${it.count}") }
}
