/*
 * Wraps a non-empty string map in FeatureToggles and passes it to the cycle-type use case; an
 * empty map does nothing.
 */
package analytics

import cycle.usecase.CycleTypeUseCase
import featuretoggle.FeatureToggles
import usecase.CoroutineUseCase

class TrackEventsTask(
    private val trackEventUseCase: CycleTypeUseCase
) : CoroutineUseCase<Map<String, String>, Unit>() {
    override suspend fun execute(parameters: Map<String, String>) {
        if (parameters.isNotEmpty()) {
            trackEventUseCase.executeOrDefault(FeatureToggles(parameters), Unit)
        }
    }
}
