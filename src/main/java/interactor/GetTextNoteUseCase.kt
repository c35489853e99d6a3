package interactor

import app.notifications.TextNoteEntity
import app.notifications.TextNoteRepository
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import javax.inject.Inject

/**
 * The day's text note; a day without one gives an empty note with id -1, dated that day.
 */
class GetTextNoteUseCase @Inject constructor(
    private val textNoteRepository: TextNoteRepository
) {
    fun execute(date: LocalDate): Single<TextNoteEntity> = rxSingle {
        textNoteRepository.getByDate(date)
            ?: TextNoteEntity(createdAt = date.atTime(LocalTime.now()), content = "")
    }
}
