// Stand-in for Minecraft.
package net.minecraft.resources

/**
 * Nothing checks the characters here; Minecraft rejects invalid namespaces and paths.
 */
data class ResourceLocation(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"
}

class ResourceKey(private val location: ResourceLocation) {
    fun location() = location
}
