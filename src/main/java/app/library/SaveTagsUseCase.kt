package app.library

import app.analytics2.Tag
import app.analytics2.TagEntity
import app.analytics2.TagRepository
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

class SaveTagsUseCase(
    private val tagRepository: TagRepository,
) : CoroutineUseCase<SaveTagsUseCase.Param, List<TagEntity>>() {

    override suspend fun buildUseCase(param: Param): List<TagEntity> {
        // Returns whatever entities the repository gives back for that date, unchanged.
        return tagRepository.saveTags(param.date, param.tags)
    }

    data class Param(
        val date: LocalDate,
        val tags: List<Tag>,
    )
}
