/*
 * Stores the recommended-ordering flag that IsNoteTypesRecommendedUseCase reads. Turning it on
 * also deletes the saved order, so GetOrderedNoteTypesUseCase falls back to the recommended order.
 * Turning it off keeps the saved order.
 */
package app.domain.notetypes

import app.common.KeyValueStore
import usecase.SafeUseCase

class SetNoteTypesRecommendedOnUseCase(private val keyValueStorage: KeyValueStore) : SafeUseCase<Boolean, Void?>() {
    protected fun setNoteTypesRecommendedOn(isRecommendedOn: Boolean): Void? {
        keyValueStorage.setBoolean(IS_NOTE_TYPES_RECOMMENDED_ON, isRecommendedOn)
        if (isRecommendedOn) {
            keyValueStorage.remove(ORDERED_NOTE_TYPES)
        }
        return null
    }

    override fun execute(param: Boolean): Void? {
        return setNoteTypesRecommendedOn(param)
    }

    companion object {
        private const val IS_NOTE_TYPES_RECOMMENDED_ON = "is_note_types_recommended_on"
        private const val ORDERED_NOTE_TYPES = "ordered_note_types"
    }
}
