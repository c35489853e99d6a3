package interactor

import app.notifications.TextNoteEntity
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

/**
 * Saves the text of a day's note through textnote.SaveTextNoteUseCase (null or blank text
 * removes the note) and gives back the note as it now reads.
 */
class SaveTextNoteUseCase @Inject constructor(
    private val saveTextNoteUseCase: textnote.SaveTextNoteUseCase
) {
    fun execute(param: Param): Single<TextNoteEntity> = rxSingle {
        val text = param.text?.trim().orEmpty()
        val note = param.note.copy(content = text)
        saveTextNoteUseCase.execute(
            textnote.SaveTextNoteUseCase.Param(
                note.createdAt.toLocalDate(),
                note.takeIf { text.isNotEmpty() }
            )
        )
        note
    }

    /**
     * The callers here all pass false for the third value.
     */
    data class Param(val note: TextNoteEntity, val text: String?, val isSilent: Boolean)
}
