/*
 * Tests terminal sessions on the stubs. Each test instance builds an overworld and a nether level
 * sharing one terminal, and every helper-made player starts with 99 of each sample and an open
 * session. act passes the game clock in as nanos, so ticks and nanos advance together. outcome
 * pairs the samples left with the result keys sent. The channel log lives in a global object
 * shared by all tests, so sent filters it by player.
 */
package com.example.sbwhelldiver.survival

import com.example.sbwhelldiver.SbwHelldiver
import com.example.sbwhelldiver.example.*
import com.example.sbwhelldiver.network.*
import kotlin.test.*
import net.minecraft.core.BlockPos
import net.minecraft.server.level.*
import net.minecraft.world.item.*
import net.neoforged.neoforge.common.util.FakePlayer

class TacticalTerminalSessionsTest {
    init { SbwHelldiver() }
    val terminal = TacticalTerminalBlockEntity(BlockPos(0, 64, 0))
    val level = level("overworld", terminal)
    /**
     * The same terminal object sits in both levels, so the dimension alone tells them apart.
     */
    val nether = level("the_nether", terminal)
    val pos = terminal.blockPos

    /**
     * Opening right away means token(p) is non-null for every fresh player.
     */
    fun player(vararg samples: Int = intArrayOf(99, 99, 99), at: ServerLevel = level) = player(at, *samples).also { TacticalTerminalSessions.open(it, terminal) }
    fun token(p: ServerPlayer) = TacticalTerminalSessions.token(p)
    // The monotonic clock runs with the game, 50 ms a tick.
    fun act(p: ServerPlayer, action: Int, id: String = "eagle_airstrike", nanos: Long = level.gameTime * 50_000_000) =
        TacticalTerminalSessions.accept(p, pos, token(p)!!, action, id, nanos)
    /**
     * Action 0, then 40 ticks, then action 2; at 50 ms a tick the default nanos rise by exactly
     * 2_000_000_000 in between.
     */
    fun buy(p: ServerPlayer, id: String = "eagle_airstrike", times: Int = 1) = repeat(times) { act(p, 0, id); level.gameTime += 40; act(p, 2, id) }
    fun sent(p: ServerPlayer) = BeaconNetwork.CHANNEL.sent.filter { it.first == p }.map { it.second }
    // Samples left, then the result keys the client received.
    fun outcome(p: ServerPlayer) = (0..2).map { SampleStorage.total(p, it).toInt() } to
        sent(p).filterIsInstance<TacticalTerminalResultPacket>().map { it.key.substringAfter("terminal_") }

    /**
     * Reopening must issue a new token and send a second open packet, while a FakePlayer gets
     * none.
     */
    @Test fun open() {
        val p = player()
        val first = token(p)
        TacticalTerminalSessions.open(p, terminal)
        assertNotEquals(first, token(p))
        assertEquals<Any>(listOf(first, token(p)).map { TacticalTerminalOpenPacket(pos, it!!) }, sent(p))
        assertTrue(sent(FakePlayer(level).also { TacticalTerminalSessions.open(it, terminal) }).isEmpty())
    }

    /**
     * A token from a second, freshly opened player must not close p's session; only p's own token
     * with -2 clears it.
     */
    @Test fun close() = player().let { p ->
        TacticalTerminalSessions.accept(p, pos, token(player())!!, -2, "")
        assertNotNull(token(p)); act(p, -2); assertNull(token(p))
    }

    /**
     * z 6.5 must keep the session and z 6.6 end it; moving to the nether, spectating, dying or a
     * dark screen must each end it on the next action 1.
     */
    @Test fun drops() = assertEquals(listOf(true, false, false, false, false, false),
        listOf<ServerPlayer.() -> Unit>({ z = 6.5 }, { z = 6.6 }, { level = nether }, { isSpectator = true }, { isAlive = false },
            { terminal.setScreenEnabled(false) }).map { player().apply(it).also { p -> act(p, 1) }.let(::token) != null })

    @Test fun screenOff() {
        val (a, b, elsewhere) = listOf(player(), player(), player(at = nether))
        act(a, TacticalTerminalSessions.SCREEN_OFF)
        // Players in the same level lose their sessions; the one in the nether keeps its own.
        assertEquals(listOf(false, null, null, true), listOf(terminal.screenOn, token(a), token(b), token(elsewhere) != null))
    }

    @Test fun hold() {
        val p = player()
        act(p, 0); act(p, -1); level.gameTime += 40; act(p, 2)
        act(p, 0); level.gameTime += 1201; act(p, 2)
        act(p, 0); level.gameTime += 39; act(p, 2)
        // This is 40 ticks after the press at the line above, but the nanos sit one short of
        // 2_000_000_000.
        level.gameTime += 1; act(p, 2, nanos = level.gameTime * 50_000_000 - 1)
        act(p, 0, "nothing"); level.gameTime += 1100; act(p, 1); level.gameTime += 1200; act(p, 2)
        // Across all these attempts, exactly one eagle_airstrike purchase (8, 1, 1 off 99 each)
        // and one success key are expected.
        assertEquals(listOf(91, 98, 98) to listOf("success"), outcome(p))
    }

    @Test fun stratagem() {
        val p = player(8, 1, 1).also { buy(it); act(it, 2) }
        // The 36 stones fill every slot, so the creative player's item must land in dropped; with
        // no samples, it still expects success.
        val creative = player(0, 0, 0).apply { isCreative = true; repeat(36) { inventory.add(ItemStack(Item("stone"))) } }.also { buy(it) }
        assertEquals(List(2) { listOf(0, 0, 0) to listOf("success") }, listOf(outcome(p), outcome(creative)))
        // Slot 0 for p; the single dropped stack for the creative player.
        assertEquals(List(2) { "1 sbw_helldiver:eagle_airstrike" }, listOf(p.inventory.items[0], creative.dropped.single()).map { it.toString() })
    }

    /**
     * Without a rare sample, nothing is spent and the key is insufficient.
     */
    @Test fun insufficient() = assertEquals(listOf(8, 0, 1) to listOf("insufficient"), outcome(player(8, 0, 1).also { buy(it) }))

    /**
     * The first call costs 30, 5, 1 (99 to 69, 94, 98); the second answers full, matching limit 1.
     */
    @Test fun refill() = assertEquals(listOf(69, 94, 98) to listOf("success", "full"), outcome(player().also { buy(it, "destroyer_call_15", 2) }))

    /**
     * Five buys at 5 common take 99 to 74; the sixth answers full.
     */
    @Test fun resupply() = assertEquals(listOf(74, 99, 99) to List(5) { "success" } + "full", outcome(player().also { buy(it, "resupply", 6) }))
}
