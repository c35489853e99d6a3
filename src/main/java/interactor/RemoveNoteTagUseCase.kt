package interactor

import app.analytics2.TagCategory
import app.analytics2.TagRepository
import app.library.SaveTagsUseCase2
import com.gartavio.womancalendar.domain.note.MultiTagNoteEntity
import com.gartavio.womancalendar.domain.note.NoteEntity
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * Removes the given tags from a note: the day's stored tags less those of the note's category
 * that are named are saved through SaveTagsUseCase2, and the note comes back without them.
 */
class RemoveNoteTagUseCase(
    private val tagRepository: TagRepository,
    private val saveTagsUseCase: SaveTagsUseCase2
) {
    fun execute(param: Param): Single<NoteEntity> = rxSingle {
        val note = param.note
        val category = TagCategory.parseCategory(note.type)
        val dayTags = tagRepository.getTagEntitiesForDate(note.date).map { it.tag }
        val keptTags = dayTags.filterNot { it.category == category && param.tags.contains(it.tag) }
        if (keptTags.size != dayTags.size) {
            saveTagsUseCase.execute(SaveTagsUseCase2.Param(note.date, keptTags))
        }
        MultiTagNoteEntity(note.date, note.type, note.tags - param.tags.toSet())
    }

    data class Param(val note: MultiTagNoteEntity, val tags: List<String>)
}
