/*
 * Adds a note type to the end of the current order, or removes it if it is already there, then
 * saves the whole list under the key GetOrderedNoteTypesUseCase reads.
 */
package app.domain.notetypes

import app.common.KeyValueStore
import notes.NoteType
import usecase.SafeUseCase

class ToggleOrderedNoteTypeUseCase(
    private val keyValueStorage: KeyValueStore,
    private val getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase
) : SafeUseCase<NoteType, Void?>() {
    protected fun toggleNoteType(noteType: NoteType): Void? {
        val noteTypeKey = noteType.key
        val orderedNoteTypes = getOrderedNoteTypesUseCase.executeOrDefault(
            null,
            NoteType.getTrackableTypes(),
        ).map { it.key }.toMutableList()
        // For order [A, B], toggling C gives [A, B, C], and toggling A gives [B].
        if (orderedNoteTypes.contains(noteTypeKey)) {
            orderedNoteTypes.remove(noteTypeKey)
        } else {
            orderedNoteTypes.add(noteTypeKey)
        }
        keyValueStorage.setStringList("ordered_note_types", orderedNoteTypes)
        return null
    }

    override fun execute(param: NoteType): Void? {
        return toggleNoteType(param)
    }
}
