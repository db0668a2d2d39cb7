/*
 * Mod entry point; constructing it registers every item ModItems created.
 */
package com.example.sbwhelldiver

import com.example.sbwhelldiver.init.ModItems
import net.neoforged.fml.common.Mod

@Mod("sbw_helldiver")
class SbwHelldiver {
    init {
        ModItems.register()
    }
}
