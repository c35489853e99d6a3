/*
 * Tells whether recommended ordering is on. An explicitly stored flag wins. Otherwise the answer
 * is whether the current order equals the recommended one.
 */
package app.domain.notetypes

import app.common.KeyValueStore
import notes.NoteType
import usecase.SafeUseCase

class IsNoteTypesRecommendedUseCase(
    private val keyValueStorage: KeyValueStore,
    private val getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase,
    private val getRecommendedOrderNoteTypesUseCase: GetRecommendedOrderNoteTypesUseCase
) : SafeUseCase<Void?, Boolean>() {
    protected fun isNoteTypesRecommendedOn(param: Void?): Boolean {
        val recommendedNoteTypes =
            getRecommendedOrderNoteTypesUseCase.executeOrDefault(null, NoteType.getTrackableTypes())
        val orderedNoteTypes = getOrderedNoteTypesUseCase.executeOrDefault(null, NoteType.getTrackableTypes())
        // The default is computed even when a flag exists. The comparison is by position: order
        // [A, B] against recommended [B, A] gives false.
        return keyValueStorage.getBoolean("is_note_types_recommended_on", recommendedNoteTypes == orderedNoteTypes)
    }

    override fun execute(param: Void?): Boolean {
                return isNoteTypesRecommendedOn(param)

    }
}
