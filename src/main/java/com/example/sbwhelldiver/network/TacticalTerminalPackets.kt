/*
 * Terminal position paired with a session token, and a result key for that token.
 */
package com.example.sbwhelldiver.network

import java.util.UUID
import net.minecraft.core.BlockPos

// Clientbound packets.
data class TacticalTerminalOpenPacket(val pos: BlockPos, val token: UUID)
data class TacticalTerminalResultPacket(val token: UUID, val key: String)
