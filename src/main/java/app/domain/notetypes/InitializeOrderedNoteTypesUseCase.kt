/*
 * Appends the PREGNANCY_TEST, OVULATION_TEST and ORAL_CONTRACEPTIVE keys to an existing stored
 * order, once per type. It sets an "is_note_added_<key>" flag for each type it appends, so a type
 * the user later removes is not appended again. When no order is stored, it only sets those flags.
 */
package app.domain.notetypes

import app.common.KeyValueStore
import notes.NoteType
import usecase.SafeUseCase

class InitializeOrderedNoteTypesUseCase(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<Void?, Void?>() {
    /**
     * Adds the key only if its flag is unset and the key is not already listed. When the key is
     * already present, neither the list nor the flag changes.
     */
    private fun addNoteTypeIfNotAdded(noteType: String, orderedList: MutableList<String>) {
        val keyName = IS_NOTE_ADDED_KEY + noteType
        val isNoteAdded = keyValueStorage.getBoolean(keyName, false)
        if (!isNoteAdded && !orderedList.contains(noteType)) {
            orderedList.add(noteType)
            keyValueStorage.setBoolean(keyName, true)
        }
    }

    protected fun initializeOrderedNoteTypes(param: Void?): Void? {
        val newNoteTypes = listOf(
            NoteType.PREGNANCY_TEST.key,
            NoteType.OVULATION_TEST.key,
            NoteType.ORAL_CONTRACEPTIVE.key)
        val previousOrderedNoteTypes = mutableListOf<String>()
        previousOrderedNoteTypes.addAll(
            keyValueStorage.getStringList(ORDERED_NOTE_TYPES, ArrayList()))
        // An empty stored list is treated like a missing one. The hasKey check keeps any flag that
        // already exists, including a false one.
        if (previousOrderedNoteTypes.isEmpty()) {
            // No stored order yet: only mark the new note types as already added
            for (i in newNoteTypes.indices) {
                val keyName = IS_NOTE_ADDED_KEY + newNoteTypes[i]
                if (!keyValueStorage.hasKey(keyName)) {
                    keyValueStorage.setBoolean(keyName, true)
                }
            }

            return null
        }
        for (i in newNoteTypes.indices) {
            val noteType = newNoteTypes[i]
            addNoteTypeIfNotAdded(noteType, previousOrderedNoteTypes)
        }
        // The list is written back even when no type was appended.
        keyValueStorage.setStringList(ORDERED_NOTE_TYPES, previousOrderedNoteTypes)
        return null
    }

    override fun execute(param: Void?): Void? {
        return initializeOrderedNoteTypes(param)
    }

    companion object {
        private const val IS_NOTE_ADDED_KEY = "is_note_added_"
        private const val ORDERED_NOTE_TYPES = "ordered_note_types"
    }
}
