/*
 * Stores the given order as key strings under "ordered_note_types", the key
 * GetOrderedNoteTypesUseCase reads, and then runs AddRestrictionActionUseCase.
 */
package app.domain.notetypes

import app.common.KeyValueStore
import notes.NoteType
import restriction.AddRestrictionActionUseCase
import usecase.SafeUseCase

class SaveOrderedNoteTypesUseCase(
    private val keyValueStorage: KeyValueStore,
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase
) : SafeUseCase<List<NoteType>, Void?>() {
    protected fun saveOrderedNoteTypes(param: List<NoteType>): Void? {
        val orderedNoteTypes = param.map { it.key }
        keyValueStorage.setStringList(ORDERED_NOTE_TYPES, orderedNoteTypes)
        // This step runs only after the new order has been written, and it passes null for both
        // arguments.
        addRestrictionActionUseCase.execute(null, null)
        return null
    }

    override fun execute(param: List<NoteType>): Void? {
        return saveOrderedNoteTypes(param)
    }

    companion object {
        private const val ORDERED_NOTE_TYPES = "ordered_note_types"
    }
}
