/*
 * Keeps one private process-wide flag, set to true by enable().
 */
package app.debug

object DebugFlags {
    private val TAG = DebugFlags::class.java.canonicalName

    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
