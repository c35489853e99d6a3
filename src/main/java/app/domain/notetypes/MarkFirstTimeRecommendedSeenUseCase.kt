/*
 * Writes false to the key that IsFirstTimeRecommendedUseCase reads, so that use case returns false
 * afterwards.
 */
package app.domain.notetypes

import app.common.KeyValueStore
import usecase.SafeUseCase

class MarkFirstTimeRecommendedSeenUseCase(private val keyValueStorage: KeyValueStore) : SafeUseCase<Void?, Void?>() {
    protected fun markFirstTimeRecommendedSeen(param: Void?): Void? {
        keyValueStorage.setBoolean("is_first_time_to_recommended", false)
        return null
    }

    override fun execute(param: Void?): Void? {
        return markFirstTimeRecommendedSeen(param)
    }
}
