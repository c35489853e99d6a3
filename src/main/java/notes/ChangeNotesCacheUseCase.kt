package notes

import app.analytics2.TagEntity
import app.notes.interactor.NotesSnapshotUseCase
import app.notes.interactor.NotesSnapshotUseCase.SnapshotCommand
import org.threeten.bp.LocalDate
import usecase.SafeUseCase
import javax.inject.Inject

/**
 * The older symptom list's (SymptomListExpPresenter) edits of a day's notes, kept without saving:
 * each change goes to the notes snapshot (NotesSnapshotUseCase) and the edited notes come back.
 */
class ChangeNotesCacheUseCase @Inject constructor(
    private val notesSnapshotUseCase: NotesSnapshotUseCase,
) : SafeUseCase<ChangeNotesCacheUseCase.Param, ArrayList<Note>>() {

    /**
     * The notes as last returned, which RemoveTag looks the tag up in.
     */
    private var currentNotes: List<Note> = emptyList()

    sealed interface Param {
        data class Init(val date: LocalDate, val notes: List<Note>) : Param

        /**
         * Selects or unselects a tag; noteType is the key of the tag's note type, the same as its
         * category's key.
         */
        data class ChangeTag(val noteType: String, val tag: String) : Param

        /**
         * Unselects the tag when it is selected.
         */
        data class RemoveTag(val tag: String) : Param

        data class BasalTemperature(val temperature: Float?) : Param

        data class Weight(val weight: Float?) : Param
    }

    override fun execute(param: Param): ArrayList<Note> {
        val command = when (param) {
            is Param.Init -> SnapshotCommand.Init(param.date, param.notes)
            is Param.ChangeTag -> SnapshotCommand.UpdateTags(param.noteType, param.tag)
            is Param.RemoveTag -> currentNotes.filterIsInstance<TagEntity>()
                .firstOrNull { it.tag.tag == param.tag }
                ?.let { SnapshotCommand.UpdateTags(it.tag.category.key, it.tag.tag) }
            is Param.BasalTemperature -> SnapshotCommand.UpdateBasalTemperature(param.temperature)
            is Param.Weight -> SnapshotCommand.UpdateWeight(param.weight)
        }
        // A tag that is not selected leaves the notes as they are.
        if (command != null) {
            currentNotes = ArrayList(notesSnapshotUseCase.executeCatching(command).getOrThrow())
        }
        return ArrayList(currentNotes)
    }
}
