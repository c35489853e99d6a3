/*
 * Reads the user's note type order, stored as key strings under "ordered_note_types", and maps the
 * keys back to NoteType values. When nothing is stored, the recommended order is used.
 * MENSTRUAL_FLOW is removed from the result, and an empty result becomes a single SYMPTOM.
 */
package app.domain.notetypes

import app.common.KeyValueStore
import notes.NoteType
import usecase.SafeUseCase

class GetOrderedNoteTypesUseCase(
    private val keyValueStorage: KeyValueStore,
    private val getRecommendedOrderNoteTypesUseCase: GetRecommendedOrderNoteTypesUseCase
) : SafeUseCase<Void?, List<NoteType>>() {
    protected fun getOrderedNoteTypes(param: Void?): List<NoteType> {
        // The recommended types are turned into keys so they match the stored string format.
        val recommendedOrderKeyNoteTypes = getRecommendedOrderNoteTypesUseCase
            .executeOrDefault(null, NoteType.getTrackableTypes()).map { noteType -> noteType.key }
        val orderedKeyNoteTypes = keyValueStorage.getStringList(
            "ordered_note_types",
            recommendedOrderKeyNoteTypes
        )
        val orderedNoteTypes = orderedKeyNoteTypes.map { NoteType.fromKey(it) }.toMutableList()
        // Menstrual flow is never part of the stored order
        orderedNoteTypes.remove(NoteType.MENSTRUAL_FLOW)
        // A stored order that is empty, or that holds only menstrual flow, yields [SYMPTOM].
        if (orderedNoteTypes.isEmpty()) {
            orderedNoteTypes.add(NoteType.SYMPTOM)
        }

        return orderedNoteTypes
    }

    override fun execute(param: Void?): List<NoteType> {
        return getOrderedNoteTypes(param)
    }
}
