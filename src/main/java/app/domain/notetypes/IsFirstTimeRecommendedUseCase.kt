/*
 * Reports whether the first-time recommendation is still pending. The stored flag defaults to
 * true, and MarkFirstTimeRecommendedSeenUseCase writes false to the same key.
 */
package app.domain.notetypes

import app.common.KeyValueStore
import usecase.SafeUseCase

class IsFirstTimeRecommendedUseCase(private val keyValueStorage: KeyValueStore) : SafeUseCase<Void?, Boolean>() {
    protected fun isFirstTimeToRecommend(param: Void?): Boolean {
        return keyValueStorage.getBoolean(IS_FIRST_TIME_TO_RECOMMENDED, true)
    }

    override fun execute(param: Void?): Boolean {
        return isFirstTimeToRecommend(param)
    }

    companion object {
        private const val IS_FIRST_TIME_TO_RECOMMENDED = "is_first_time_to_recommended"
    }
}
