/*
 * Maps two fixed stratagem ids to namespaced item ids; unknown ids give null.
 */
package com.example.sbwhelldiver.stratagem

object Stratagems {
    class Stratagem(id: String) {
        val itemId = "sbw_helldiver:$id"
    }
    val byId = listOf("orbital_strike", "eagle_airstrike").associateWith(::Stratagem)
    fun get(id: String) = byId[id]
}
