package com.example.sbwhelldiver.survival

object TacticalTerminalHold {
    // 40 ticks of 50 ms, counted both ways.
    fun serverDurationReached(ticks: Long, nanos: Long) = ticks >= 40 && nanos >= 2_000_000_000
}
