package com.example.sbwhelldiver.stratagem

import net.minecraft.resources.ResourceLocation

object Stratagems {
    class Stratagem(id: String) {
        val itemId = ResourceLocation("sbw_helldiver", "${id}_stratagem")
    }
    val byId = listOf("orbital_strike", "eagle_airstrike").associateWith(::Stratagem)
    fun get(id: String) = byId[id]
}
