package note

import notes.NoteType
import storage.Storage
import usecase.ParamUseCase

/**
 * Appends the note types added in later versions to the user's stored order of note types, each
 * at most once. Without a stored order the new types are only marked as added.
 */
class UpdateOrderedNoteTypesUseCase(
    private val keyValueStorage: Storage
) : ParamUseCase<Any?, Unit?>() {

    public override fun execute(param: Any?) {
        val newNoteTypes = listOf(
            NoteType.PREGNANCY_TEST.key,
            NoteType.OVULATION_TEST.key,
            NoteType.ORAL_CONTRACEPTIVE.key
        )
        val orderedNoteTypes = keyValueStorage.getStringList(ORDERED_NOTE_TYPES, ArrayList()).toMutableList()
        if (orderedNoteTypes.isEmpty()) {
            newNoteTypes.forEach {
                val keyName = IS_NOTE_ADDED_KEY + it
                if (!keyValueStorage.contains(keyName)) {
                    keyValueStorage.putBoolean2(keyName, true)
                }
            }
            return
        }
        newNoteTypes.forEach {
            val keyName = IS_NOTE_ADDED_KEY + it
            if (!keyValueStorage.getBoolean(keyName, false) && !orderedNoteTypes.contains(it)) {
                orderedNoteTypes.add(it)
                keyValueStorage.putBoolean2(keyName, true)
            }
        }
        keyValueStorage.putStringList(ORDERED_NOTE_TYPES, orderedNoteTypes)
    }

    companion object {
        private const val IS_NOTE_ADDED_KEY = "is_note_added_"
        private const val ORDERED_NOTE_TYPES = "ordered_note_types"
    }
}
