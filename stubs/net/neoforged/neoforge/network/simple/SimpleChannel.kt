// Stand-in for NeoForge: no client is here, so each packet is kept with its target.
package net.neoforged.neoforge.network.simple

class SimpleChannel {
    val sent = mutableListOf<Pair<Any, Any>>()
    fun send(target: Any, packet: Any) = sent.add(target to packet)
}
