/*
 * Wraps interactor.SaveNoteTagUseCase so callers pass the note and the tag as one Params value;
 * the returned Single emits the note the interactor gives back.
 */
package noteusecase

import com.gartavio.womancalendar.domain.note.MultiTagNoteEntity
import com.gartavio.womancalendar.domain.note.NoteEntity
import io.reactivex.Single
import javax.inject.Inject

/**
 * Adds one tag to a note through interactor.SaveNoteTagUseCase.
 */
class SaveNoteTagUseCase @Inject constructor(
    private val saveNoteTagUseCase: interactor.SaveNoteTagUseCase
) {
    fun execute(params: Params): Single<NoteEntity> =
        saveNoteTagUseCase.execute(interactor.SaveNoteTagUseCase.Param(params.note, params.tag))

    data class Params(val note: MultiTagNoteEntity, val tag: String)
}
