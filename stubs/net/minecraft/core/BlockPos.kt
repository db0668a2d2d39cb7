// Stand-in for Minecraft.
package net.minecraft.core

data class BlockPos(val x: Int, val y: Int, val z: Int)
