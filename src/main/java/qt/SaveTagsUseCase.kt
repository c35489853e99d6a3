package qt

import app.analytics.calendar.AnalyticsScreen
import app.analytics2.Tag
import app.analytics2.TagEntity
import app.analytics2.TagRepository
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import usecase.CoroutineUseCase

/**
 * Stores the given tags for the given day. Tags already stored for that day are not stored twice;
 * other tags of the day stay as they are. Returns the entities it stored.
 */
class SaveTagsUseCase(
    private val tagRepository: TagRepository,
) : CoroutineUseCase<SaveTagsUseCase.Params, List<TagEntity>>() {

    override suspend fun buildUseCase(param: Params): List<TagEntity> {
        val stored = tagRepository.getTagEntitiesForTags(param.day, param.tags)
            .map { it.tag }
        val created = param.tags
            .filterNot { stored.contains(it) }
            .map { tag -> TagEntity(createdAt = param.day.atTime(LocalTime.now()), tag = tag) }
        tagRepository.insert(created)
        return created
    }

    /**
     * source: the screen the tags were chosen on.
     */
    data class Params(
        val day: LocalDate,
        val tags: List<Tag>,
        val source: AnalyticsScreen,
    )
}
