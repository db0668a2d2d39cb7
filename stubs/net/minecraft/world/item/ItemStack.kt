// Stand-in for Minecraft.
package net.minecraft.world.item

class Item

class ItemStack(val item: Item, var count: Int = 1) {
    val isEmpty get() = count <= 0
}
