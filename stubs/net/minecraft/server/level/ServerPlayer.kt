// Stand-in for Minecraft.
package net.minecraft.server.level

import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.resources.*
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.entity.BlockEntity

class ServerLevel(private val dimension: ResourceLocation) {
    private val blockEntities = mutableMapOf<BlockPos, BlockEntity>()
    var gameTime = 0L
    fun dimension() = ResourceKey(dimension)
    fun getBlockEntity(pos: BlockPos) = blockEntities[pos]
    fun setBlockEntity(be: BlockEntity) = blockEntities.put(be.blockPos, be)
}

open class ServerPlayer(var level: ServerLevel, var x: Double, var y: Double, var z: Double) {
    val uuid: UUID = UUID.randomUUID()
    var isSpectator = false
    var isAlive = true
    var isCreative = false
    val inventory = Inventory()
    val dropped = mutableListOf<ItemStack>()
    val containerMenu = ContainerMenu
    fun level() = level
    fun serverLevel() = level
    fun distanceToSqr(x: Double, y: Double, z: Double) = listOf(this.x - x, this.y - y, this.z - z).sumOf { it * it }
    /**
     * Only listed here; Minecraft spawns an item entity.
     */
    fun drop(stack: ItemStack, throwRandomly: Boolean) = dropped.add(stack)
}

class Inventory {
    val items = arrayOfNulls<ItemStack>(36)
    /**
     * Fills the first empty slot without stacking onto matching items, as Minecraft's inventory
     * would.
     */
    fun add(stack: ItemStack) = items.indexOfFirst { it?.isEmpty != false }.let { if (it >= 0) items[it] = stack; it >= 0 }
    fun setChanged() {}
}

object ContainerMenu {
    fun broadcastChanges() {}
}
