// Stand-in for Minecraft.
package net.minecraft.core.registries

import java.util.Optional
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item

object BuiltInRegistries {
    object ITEM : HashMap<ResourceLocation, Item>() {
        fun getOptional(id: ResourceLocation) = Optional.ofNullable(get(id))
        fun getKey(item: Item) = entries.first { it.value == item }.key
    }
}
