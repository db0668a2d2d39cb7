// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity

import net.minecraft.core.BlockPos

open class BlockEntity(val blockPos: BlockPos) {
    /**
     * Does nothing here; Minecraft marks the chunk for saving.
     */
    fun setChanged() {}
}
