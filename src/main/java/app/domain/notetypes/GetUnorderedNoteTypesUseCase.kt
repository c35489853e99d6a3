/*
 * Lists the trackable note types that are missing from the current order. It falls back to all
 * trackable types if the order lookup fails, which makes the result empty.
 */
package app.domain.notetypes

import notes.NoteType
import usecase.SafeUseCase

class GetUnorderedNoteTypesUseCase(
    private val getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase
) : SafeUseCase<Void?, ArrayList<NoteType>>() {
    /**
     * Returns the types in NoteType.getTrackableTypes() that are not in the current order, keeping that
     * order.
     */
    protected fun getUnorderedNoteTypes(param: Void?): ArrayList<NoteType> {
        val orderedNoteTypes = getOrderedNoteTypesUseCase.executeOrDefault(null, NoteType.getTrackableTypes())
        val unorderedNoteTypes = ArrayList(NoteType.getTrackableTypes())
        // Every occurrence of each ordered type is removed. For example, trackable [A, B, C] with
        // order [C, A] leaves [B].
        unorderedNoteTypes.removeAll(orderedNoteTypes.toSet())

        return unorderedNoteTypes
    }

    override fun execute(param: Void?): ArrayList<NoteType> {
        return getUnorderedNoteTypes(param)
    }
}
