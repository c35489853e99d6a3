package interactor

import app.analytics2.TagCategory
import app.analytics2.TagRepository
import com.gartavio.womancalendar.domain.note.MultiTagNoteEntity
import com.gartavio.womancalendar.domain.note.NoteEntity
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import org.threeten.bp.LocalDate
import javax.inject.Inject

/**
 * The day's note of the given type: the tags of that category stored for the date. A type that
 * is no tag category's key fails the Single.
 */
class GetNoteUseCase @Inject constructor(
    private val tagRepository: TagRepository
) {
    fun execute(param: Param): Single<NoteEntity> = rxSingle {
        val category = TagCategory.parseCategory(param.type)
        val tags = tagRepository.getTagEntities(param.date, category).map { it.tag.tag }
        MultiTagNoteEntity(param.date, param.type, tags)
    }

    data class Param(val date: LocalDate, val type: String)
}
