/*
 * Creates the sample and stratagem items, keeps them in one list, and puts them all in the item
 * registry when register() runs.
 */
package com.example.sbwhelldiver.init

import com.example.sbwhelldiver.stratagem.Stratagems
import java.util.function.Supplier
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.item.Item

object ModItems {
    /**
     * Must stay above the item vals, whose initializers add to it in declaration order.
     */
    private val ITEMS = mutableListOf<Item>()
    private fun item(name: String) = Item("sbw_helldiver:$name").also(ITEMS::add).let { Supplier { it } }
    val COMMON_SAMPLE = item("common_sample")
    val RARE_SAMPLE = item("rare_sample")
    val SUPER_SAMPLE = item("super_sample")
    val STRATAGEMS = Stratagems.byId.keys.map(::item)
    fun register() = ITEMS.forEach { BuiltInRegistries.ITEM.register(it.id, it) }
}
