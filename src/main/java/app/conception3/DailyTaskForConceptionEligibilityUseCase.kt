/*
 * Returns true only when the feature check passes and nothing is stored under the shown-at key
 * that DailyTaskInteractor writes.
 */
package app.conception3

import app.common.KeyValueStore
import app.feature.DisabledFeatureUseCase
import usecase.CoroutineUseCase

class DailyTaskForConceptionEligibilityUseCase(

    private val keyValueStorage: KeyValueStore,
    private val isDailyTaskForConceptionAvailableUseCase: DisabledFeatureUseCase

) :
    CoroutineUseCase<Any?, Boolean>() {

    /**
     * If the feature check gives false, takeIf yields null and the elvis returns false without
     * reading the store.
     */
    override suspend fun buildUseCase(param: Any?): Boolean =
        isDailyTaskForConceptionAvailableUseCase.executeOrDefault(null, false)
            .takeIf { it }
            ?.let {
                keyValueStorage.getValue("daily_task_for_conception_shown_at") == null
            } ?: false

}
