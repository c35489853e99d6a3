/*
 * Declares the banner contract: name, slot, priority, and a display name that falls back to name.
 */
package banner.cache

interface Banner {
    val name: String

    val slot: Slot

    val priority: Int

    val displayName: String get() = name
}
