/*
 * Passes the boolean parameter straight to the cycle change listener's onCycleChanged and adds no
 * logic of its own.
 */
package app.cycle4

import app.cycle3.CycleChangeListener
import usecase.CoroutineUseCase

class SyncCycleUpdatesUseCase(
    private val cycleUpdateSyncService: CycleChangeListener,
) : CoroutineUseCase<Boolean, Unit>() {

    override suspend fun buildUseCase(param: Boolean) {
        cycleUpdateSyncService.onCycleChanged(param)
    }
}
