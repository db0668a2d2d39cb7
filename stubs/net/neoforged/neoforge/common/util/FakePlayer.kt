// Stand-in for NeoForge.
package net.neoforged.neoforge.common.util

import net.minecraft.server.level.*

class FakePlayer(level: ServerLevel) : ServerPlayer(level, 0.0, 0.0, 0.0)
