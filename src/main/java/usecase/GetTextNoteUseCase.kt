package usecase

import io.reactivex.Single
import org.threeten.bp.LocalDate
import textnote.TextNoteEntity

/**
 * The day's text note in the older note model, read through interactor.GetTextNoteUseCase; the
 * stored note carries no tags.
 */
class GetTextNoteUseCase(
    private val getTextNoteUseCase: interactor.GetTextNoteUseCase
) {
    fun execute(date: LocalDate): Single<TextNoteEntity> =
        getTextNoteUseCase.execute(date).map { TextNoteEntity(it, emptyList()) }
}
