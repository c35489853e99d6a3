/*
 * Wraps a string map in DebugFeatureToggles and passes it to the store's execute with Unit.
 */
package analytics.params

import app.almeren.DebugFeatureToggles
import app.mvi.base.MviStore
import usecase.SuspendUseCase

class TrackEventMapUseCase(private val trackEventUseCase: MviStore) :
    SuspendUseCase<Map<String, String?>, Unit>() {
    override suspend fun buildUseCase(param: Map<String, String?>) {
        // An empty map is dropped, so nothing reaches the store.
        if (!param.isEmpty()) {
            trackEventUseCase.execute(
                DebugFeatureToggles(param),
                Unit
            )
        }
    }
}
