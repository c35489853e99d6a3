/*
 * Keeps at most one text note per date through the repository. A null entity deletes that date's
 * note. Otherwise it inserts either the new entity or the stored one updated with it, then tracks
 * an analytics event and refreshes the streak.
 */
package textnote

import app.analytics.calendar.NoteEvent
import app.content2.TrackEventUseCase
import app.notifications.TextNoteEntity
import app.notifications.TextNoteRepository
import org.threeten.bp.LocalDate
import symptom.streak.UpdateStreakUseCase
import usecase.CoroutineUseCase

class SaveTextNoteUseCase(
  private val trackEventUseCase: TrackEventUseCase,
  private val textNoteRepository: TextNoteRepository,
  private val updateStreakUseCase: UpdateStreakUseCase
) : CoroutineUseCase<SaveTextNoteUseCase.Param, Unit?>() {

  override suspend fun buildUseCase(param: Param): Unit? {
    val existingRecord = textNoteRepository.getByDate(param.date)
    if (param.textNoteEntity == null) {
      // With a null entity, any existing record is removed; tracking and streak are skipped.
      if (existingRecord != null) textNoteRepository.remove(existingRecord)
      return null
    }

    // Copying the stored record keeps its other fields, replacing only time and content.
    val updatedRecord = if (existingRecord == null) param.textNoteEntity else {
      existingRecord.copy(createdAt = param.textNoteEntity.createdAt, content = param.textNoteEntity.content)
    }

    textNoteRepository.insert(updatedRecord)
    // The event is keyed by the param date, not the entity's createdAt.
    trackEventUseCase.execute(NoteEvent(param.date, param.textNoteEntity.content))
    updateStreakUseCase.execute(null)
    return null
  }

  data class Param(val date: LocalDate, val textNoteEntity: TextNoteEntity?)
}
