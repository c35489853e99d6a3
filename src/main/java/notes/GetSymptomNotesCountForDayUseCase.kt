package notes

import app.notes2.NoteDao
import app.tag.TagRepository
import org.threeten.bp.LocalDate
import usecase.SuspendUseCase

/**
 * Counts what was logged on a day from the symptom screens: its tags plus its text note.
 */
class GetSymptomNotesCountForDayUseCase(
    private val tagRepository: TagRepository,
    private val textNoteRepository: NoteDao,
) : SuspendUseCase<LocalDate, Int>() {

    override suspend fun buildUseCase(param: LocalDate): Int {
        return tagRepository.getTagCountForDate(param) + textNoteRepository.countByDate(param)
    }
}
