/*
 * Supplies the recommended note type order that other use cases use as a default or compare
 * against the stored order.
 */
package app.domain.notetypes

import notes.NoteType
import usecase.SafeUseCase

class GetRecommendedOrderNoteTypesUseCase : SafeUseCase<Void?, List<NoteType>>() {
    /**
     * Ignores its parameter and always returns NoteType.getTrackableTypes().
     */
    protected fun getRecommendedOrderNoteTypes(param: Void?): List<NoteType> {
        return NoteType.getTrackableTypes()
    }

    override fun execute(param: Void?): List<NoteType> {
        return getRecommendedOrderNoteTypes(param)
    }
}
