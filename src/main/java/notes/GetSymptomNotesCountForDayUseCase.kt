package notes

import app.notifications.TextNoteRepository as NoteDao
import app.analytics2.TagRepository
import org.threeten.bp.LocalDate
import usecase.SuspendUseCase
import javax.inject.Inject

/**
 * Counts what was logged on a day from the symptom screens: its tags plus its text note.
 */
class GetSymptomNotesCountForDayUseCase @Inject constructor(
    private val tagRepository: TagRepository,
    private val textNoteRepository: NoteDao,
) : SuspendUseCase<LocalDate, Int>() {

    override suspend fun buildUseCase(param: LocalDate): Int {
        return tagRepository.getTagCountForDate(param) + textNoteRepository.getCountByDate(param)
    }
}
