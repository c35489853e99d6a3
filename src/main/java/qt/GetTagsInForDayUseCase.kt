package qt

import app.analytics2.Tag
import app.analytics2.TagEntity
import app.analytics2.TagRepository
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

/**
 * Finds which of the given tags are stored for the given day, as their stored entities.
 */
class GetTagsInForDayUseCase(
    private val tagRepository: TagRepository,
) : CoroutineUseCase<GetTagsInForDayUseCase.Params, List<TagEntity>>() {

    override suspend fun buildUseCase(param: Params): List<TagEntity> =
        tagRepository.getTagEntitiesForTags(param.day, param.tags)

    /**
     * On a failure of the lookup, defValue is returned.
     */
    suspend fun execute(param: Params, defValue: List<TagEntity>): List<TagEntity> =
        executeOrDefault(param, defValue)

    data class Params(
        val day: LocalDate,
        val tags: List<Tag>,
    )
}
