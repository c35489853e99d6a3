/*
 * Receives cycle updates together with a flag saying whether a new current cycle was created.
 */
package app.cycle2

interface CycleUpdateSyncDelegate {
    fun onCycleUpdated(isNewCurrentCycleCreated: Boolean)
}
