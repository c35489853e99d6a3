package usecase

import io.reactivex.Single
import note.NoteEntity
import textnote.TextNoteEntity

/**
 * Removes the given tags from a text note and gives back the note without them. A text note's
 * tags are held only by the note itself (the tree stores none with it), so nothing else is saved.
 */
class RemoveNoteTagUseCase {
    fun execute(param: Param): Single<NoteEntity> = Single.fromCallable {
        TextNoteEntity(param.note.note, param.note.getTags() - param.tags.toSet())
    }

    data class Param(val note: TextNoteEntity, val tags: List<String>)
}
