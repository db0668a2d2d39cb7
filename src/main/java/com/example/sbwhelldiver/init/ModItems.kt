package com.example.sbwhelldiver.init

import com.example.sbwhelldiver.stratagem.Stratagems
import java.util.function.Supplier
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item

object ModItems {
    private val ITEMS = mutableMapOf<ResourceLocation, Item>()
    private fun item(name: String) = Item().also { ITEMS[ResourceLocation("sbw_helldiver", name)] = it }.let { Supplier { it } }
    val COMMON_SAMPLE = item("common_sample")
    val RARE_SAMPLE = item("rare_sample")
    val SUPER_SAMPLE = item("super_sample")
    val SAMPLES = listOf(COMMON_SAMPLE, RARE_SAMPLE, SUPER_SAMPLE)
    val STRATAGEMS = Stratagems.byId.values.map { item(it.itemId.path) }
    fun register() = BuiltInRegistries.ITEM.putAll(ITEMS)
}
