/*
 * Runs hold-to-buy purchase sessions at tactical terminals, with at most one session per player,
 * keyed by the player's UUID. open replaces any earlier session and sends the client the block
 * position and a fresh random token. accept checks every client action against that session, then
 * moves a hold through start, heartbeats and completion. On completion it checks limits and sample
 * balances, charges samples, and grants an item, a refill or a resupply. feedback reports the
 * outcome under the current token.
 */
package com.example.sbwhelldiver.survival

import com.example.sbwhelldiver.init.ModItems
import com.example.sbwhelldiver.network.BeaconNetwork
import com.example.sbwhelldiver.network.PacketTargets
import com.example.sbwhelldiver.network.TacticalTerminalOpenPacket
import com.example.sbwhelldiver.network.TacticalTerminalResultPacket
import com.example.sbwhelldiver.stratagem.StratagemCooldowns
import com.example.sbwhelldiver.stratagem.Stratagems
import com.example.sbwhelldiver.stratagem.SuperDestroyers
import java.math.BigInteger
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.item.ItemStack
import net.neoforged.neoforge.common.util.FakePlayer

object TacticalTerminalSessions {
    const val SCREEN_OFF = 3

    /**
     * An empty offer means no hold is running. started and heartbeat count game ticks, while
     * startedNanos comes from the caller's monotonic clock.
     */
    private data class Session(
        val pos: BlockPos,
        val dimension: String,
        val token: UUID,
        var offer: String = "",
        var started: Long = 0,
        var startedNanos: Long = 0,
        var heartbeat: Long = 0,
    )

    private val sessions = mutableMapOf<UUID, Session>()

    fun open(player: ServerPlayer, be: TacticalTerminalBlockEntity) {
        /*
         * Each open makes a new token, so packets that still carry an older token fail the check
         * in accept.
         */
        val session = Session(be.blockPos, player.level().dimension().location().toString(), UUID.randomUUID())
        sessions[player.uuid] = session
        if (player !is FakePlayer) BeaconNetwork.CHANNEL.send(PacketTargets.PLAYER.with { player }, TacticalTerminalOpenPacket(session.pos, session.token))
    }
    fun token(player: ServerPlayer) = sessions[player.uuid]?.token

    // Actions: -2 close, -1 cancel, 0 start hold, 1 heartbeat, 2 complete, SCREEN_OFF turn the screen off.
    fun accept(player: ServerPlayer, pos: BlockPos, token: UUID, action: Int, id: String, monotonicNanos: Long = System.nanoTime()) {
        val session = sessions[player.uuid] ?: return
        if (session.pos != pos || session.token != token) return
        if (action == -2) { sessions.remove(player.uuid); return }
        val level = player.serverLevel()
        val be = level.getBlockEntity(pos) as? TacticalTerminalBlockEntity
        // Any failed condition drops the whole session, so the client must open the terminal
        // again. The limit 36.0 is squared distance, which means 6 blocks from the block centre.
        if (level.dimension().location().toString() != session.dimension || player.isSpectator || !player.isAlive || player.distanceToSqr(pos.x + .5, pos.y + .5, pos.z + .5) > 36.0 || be?.screenOn != true) { sessions.remove(player.uuid); return }
        // Turning the screen off ends every player's session at this block in this dimension, not
        // only the caller's.
        if (action == SCREEN_OFF) { be.setScreenEnabled(false); sessions.values.removeIf { it.pos == pos && it.dimension == session.dimension }; return }
        val now = level.gameTime
        if (action == -1) { session.offer = ""; return }
        if (action == 0) {
            if (id !in TacticalTerminalOffers.refillsById && id !in TacticalTerminalOffers.byId) return
            session.offer = id; session.started = now; session.startedNanos = monotonicNanos; session.heartbeat = now; return
        }
        // Heartbeat and complete count only for the offer being held.
        if (session.offer != id || id.isEmpty()) return
        // The hold is cancelled after more than 1200 ticks without a heartbeat. For example, a
        // heartbeat at tick 100 followed by an action at tick 1301 gives 1201, which cancels it.
        if (now - session.heartbeat > 1_200) { session.offer = ""; return }
        if (action == 1) { session.heartbeat = now; return }
        // The hold time is checked twice, once as elapsed ticks and once as elapsed monotonic
        // nanoseconds.
        if (action != 2 ||
                !TacticalTerminalHold.serverDurationReached(now - session.started, monotonicNanos - session.startedNanos)) return
        // The offer is cleared before the purchase goes through, so a repeated complete packet
        // needs a new hold.
        session.offer = ""
        val refill = TacticalTerminalOffers.refillsById[id]
        // A refill's cost is used first. An id found in neither map stops here.
        val cost = refill?.cost ?: (TacticalTerminalOffers.byId[id] ?: return).cost
        if (refill != null && SuperDestroyers.state(player).calls(refill.minutes) >= refill.limit) {
            feedback(player, "message.sbw_helldiver.terminal_full"); return
        }
        val isResupply = id == "resupply"
        if (isResupply && StratagemCooldowns.state(player).entry(id).remaining >= 5) { feedback(player, "message.sbw_helldiver.terminal_full"); return }
        val stratagem = if (refill != null || isResupply) null else Stratagems.get(id) ?: return
        // Refills and resupply give no item. A stratagem whose item id is not in the registry
        // stops here, before anything is charged.
        val resultItem = stratagem?.itemId?.let { BuiltInRegistries.ITEM.getOptional(it).orElse(null) } ?: if (stratagem != null) return else null
        val prices = listOf(ModItems.COMMON_SAMPLE.get() to cost.common, ModItems.RARE_SAMPLE.get() to cost.rare, ModItems.SUPER_SAMPLE.get() to cost.superSample)
        val free = player.isCreative
        // All three balances are checked before anything is taken. The list order (common, rare,
        // super) is the SampleStorage index. Creative players skip both the check and the charge.
        if (!free && prices.withIndex().any { (index, price) -> SampleStorage.total(player, index) < BigInteger.valueOf(price.second.toLong()) }) { feedback(player, "message.sbw_helldiver.terminal_insufficient"); return }
        // If a refill or resupply call returns false, the player is not charged.
        if (refill != null && !SuperDestroyers.refillCall(player, refill.minutes)) return
        if (isResupply && !StratagemCooldowns.purchaseResupply(player)) return
        if (!free) prices.forEachIndexed { index, price -> SampleStorage.consume(player, index, price.second) }
        if (resultItem != null) {
            val stack = ItemStack(resultItem)
            // Whatever the inventory cannot hold is dropped at the player.
            if (!player.inventory.add(stack) && !stack.isEmpty) player.drop(stack, false)
        }
        player.inventory.setChanged()
        player.containerMenu.broadcastChanges()
        feedback(player, "message.sbw_helldiver.terminal_success")
    }

    private fun feedback(player: ServerPlayer, key: String) {
        if (player is FakePlayer) return
        // Nothing is sent if the session is already gone.
        val token = sessions[player.uuid]?.token ?: return
        BeaconNetwork.CHANNEL.send(PacketTargets.PLAYER.with { player }, TacticalTerminalResultPacket(token, key))
    }
}
