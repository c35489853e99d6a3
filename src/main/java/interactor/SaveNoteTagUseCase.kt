package interactor

import app.analytics2.TagCategory
import app.analytics2.TagCategory.Companion.getTags
import app.analytics2.TagRepository
import app.library.SaveTagsUseCase2
import com.gartavio.womancalendar.domain.note.MultiTagNoteEntity
import com.gartavio.womancalendar.domain.note.NoteEntity
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

/**
 * Adds one tag to a note: the day's stored tags plus this one (its key matched to the category's
 * tag strings ignoring case) are saved through SaveTagsUseCase2,
 * and the note comes back with the tag added.
 */
class SaveNoteTagUseCase @Inject constructor(
    private val tagRepository: TagRepository,
    private val saveTagsUseCase: SaveTagsUseCase2
) {
    fun execute(param: Param): Single<NoteEntity> = rxSingle {
        val note = param.note
        // The tag key may differ in case from the stored tag string (e.g. "happy" for "Happy").
        val tag = TagCategory.parseCategory(note.type).getTags().firstOrNull { it.tag.equals(param.tag, ignoreCase = true) }
            ?: throw IllegalArgumentException("Unknown tag ${param.tag} for note type ${note.type}")
        val dayTags = tagRepository.getTagEntitiesForDate(note.date).map { it.tag }
        if (!dayTags.contains(tag)) {
            saveTagsUseCase.execute(SaveTagsUseCase2.Param(note.date, dayTags + tag))
        }
        val tags = if (note.containsTag(tag.tag)) note.tags else note.tags + tag.tag
        MultiTagNoteEntity(note.date, note.type, tags)
    }

    data class Param(val note: MultiTagNoteEntity, val tag: String)
}
