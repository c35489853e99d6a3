/*
 * Keeps a process-wide ready flag that markReady switches to true.
 */
package app.state

object AppReadyHolder {

    private val TAG = AppReadyHolder::class.java.canonicalName

    private var ready: Boolean = false

    @JvmStatic
    fun markReady() {
        ready = true
    }
}
