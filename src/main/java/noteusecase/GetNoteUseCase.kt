/*
 * Wraps interactor.GetNoteUseCase for callers that pass the date and the type as one Params value.
 */
package noteusecase

import com.gartavio.womancalendar.domain.note.NoteEntity
import io.reactivex.Single
import org.threeten.bp.LocalDate
import javax.inject.Inject

/**
 * The day's note of the given type, read through interactor.GetNoteUseCase.
 */
class GetNoteUseCase @Inject constructor(
    private val getNoteUseCase: interactor.GetNoteUseCase
) {
    fun execute(params: Params): Single<NoteEntity> =
        getNoteUseCase.execute(interactor.GetNoteUseCase.Param(params.date, params.type))

    /**
     * date and type are handed to the interactor's Param unchanged and in the same order.
     */
    data class Params(val date: LocalDate, val type: String)
}
