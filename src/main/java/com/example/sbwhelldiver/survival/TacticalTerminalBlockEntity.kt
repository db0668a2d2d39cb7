/*
 * Anyone can read the screen flag, but only setScreenEnabled sets it, and it also marks the entity
 * changed.
 */
package com.example.sbwhelldiver.survival

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.entity.BlockEntity

class TacticalTerminalBlockEntity(pos: BlockPos) : BlockEntity(pos) {
    var screenOn = true
        private set

    fun setScreenEnabled(enabled: Boolean) {
        screenOn = enabled
        setChanged()
    }
}
