/*
 * Forwards each CycleChangeListener callback unchanged to the delegate's onCycleUpdated, passing
 * the new-current-cycle flag through as is.
 */
package app.cycle2

import app.cycle3.CycleChangeListener

class CycleUpdateSyncAdapter(
    private val cycleUpdateSyncDelegate: CycleUpdateSyncDelegate) : CycleChangeListener {

    override fun onCycleChanged(isNewCurrentCycleCreated: Boolean) {
        cycleUpdateSyncDelegate.onCycleUpdated(isNewCurrentCycleCreated)
    }
}
