/*
 * Fixed prices: offers by id, plus refills that also carry a call length and a limit.
 */
package com.example.sbwhelldiver.survival

object TacticalTerminalOffers {
    /**
     * Amounts of the three sample kinds, in SampleStorage's common, rare, super order.
     */
    class Cost(val common: Int, val rare: Int, val superSample: Int)
    class Offer(val cost: Cost)
    class Refill(val cost: Cost, val minutes: Int, val limit: Int)

    val byId = mapOf(
        "resupply" to Offer(Cost(5, 0, 0)),
        "orbital_strike" to Offer(Cost(10, 2, 0)),
        "eagle_airstrike" to Offer(Cost(8, 1, 1)),
    )
    val refillsById = mapOf(
        "destroyer_call_5" to Refill(Cost(20, 0, 0), 5, 3),
        "destroyer_call_15" to Refill(Cost(30, 5, 1), 15, 1),
    )
}
