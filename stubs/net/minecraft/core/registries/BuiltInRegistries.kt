// Stand-in for Minecraft.
package net.minecraft.core.registries

import java.util.Optional
import net.minecraft.world.item.Item

object BuiltInRegistries {
    object ITEM {
        private val items = HashMap<String, Item>()
        /**
         * A repeated id quietly replaces the earlier item here; Minecraft's registry throws
         * instead.
         */
        fun register(id: String, item: Item) = items.put(id, item)
        fun getOptional(id: String) = Optional.ofNullable(items[id])
    }
}
