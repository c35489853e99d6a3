package usecase

import io.reactivex.Single
import textnote.TextNoteEntity

/**
 * Saves the text of a day's text note through interactor.SaveTextNoteUseCase (null or blank text
 * removes the note) and gives back the note as it now reads, with the tags it carried.
 */
class SaveTextNoteUseCase(
    private val saveTextNoteUseCase: interactor.SaveTextNoteUseCase
) {
    fun execute(param: Param): Single<TextNoteEntity> =
        saveTextNoteUseCase.execute(interactor.SaveTextNoteUseCase.Param(param.note.note, param.text, param.isSilent))
            .map { TextNoteEntity(it, param.note.getTags()) }

    data class Param(val note: TextNoteEntity, val text: String?, val isSilent: Boolean)
}
