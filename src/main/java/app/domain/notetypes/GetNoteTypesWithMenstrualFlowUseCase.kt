/*
 * Builds the note type list for display from the stored order, falling back to all trackable types
 * if that lookup fails. MENSTRUAL_FLOW is added at the front only when the parameter is 1.
 */
package app.domain.notetypes

import notes.NoteType
import usecase.SafeUseCase

class GetNoteTypesWithMenstrualFlowUseCase(
    private val getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase
) : SafeUseCase<Int, List<NoteType>>() {
    protected fun getNoteTypesWithMenstrualFlow(readableEggCount: Int): List<NoteType> {
        val noteTypes = getOrderedNoteTypesUseCase.executeOrDefault(null, NoteType.getTrackableTypes()).toMutableList()
        // Any other count, such as 0 or 2, returns the ordered list unchanged.
        if (readableEggCount == 1) {
            noteTypes.add(0, NoteType.MENSTRUAL_FLOW)
        }
        return noteTypes
    }

    override fun execute(param: Int): List<NoteType> {
        return getNoteTypesWithMenstrualFlow(param)
    }
}
