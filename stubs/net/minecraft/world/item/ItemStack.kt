// Stand-in for Minecraft.
package net.minecraft.world.item

class Item(val id: String)

class ItemStack(val item: Item, val count: Int = 1) {
    /**
     * Only the count decides here; Minecraft also treats air as empty.
     */
    val isEmpty get() = count <= 0
    override fun toString() = "$count ${item.id}"
}
