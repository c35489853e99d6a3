package app.domain.notetypes

import notes.NoteType
import usecase.SafeUseCase

class GetUnorderedNoteTypesUseCase(
    private val getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase
) : SafeUseCase<Void?, ArrayList<NoteType>>() {
    /**
     * Returns the types in NoteType.fullTypes that are not in the current order, keeping fullTypes
     * order.
     */
    protected fun getUnorderedNoteTypes(param: Void?): ArrayList<NoteType> {
        val orderedNoteTypes = getOrderedNoteTypesUseCase.executeOrDefault(null, NoteType.fullTypes)
        val unorderedNoteTypes = ArrayList(NoteType.fullTypes)
        // Converting to a set makes each membership check cheap.
        unorderedNoteTypes.removeAll(orderedNoteTypes.toSet())

        return unorderedNoteTypes
    }

    override fun execute(param: Void?): ArrayList<NoteType> {
        return getUnorderedNoteTypes(param)
    }
}
