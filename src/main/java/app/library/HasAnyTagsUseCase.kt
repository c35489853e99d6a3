package app.library

import app.analytics2.TagRepository
import usecase.CoroutineUseCase

/**
 * Determines whether any tags have been recorded or not.
 */
class HasAnyTagsUseCase(
    private val tagRepository: TagRepository,
) : CoroutineUseCase<Void?, Boolean>() {

    override suspend fun buildUseCase(param: Void?): Boolean {
        // True as soon as getAllTagEntities returns one tag; an empty list gives false.
        val tags = tagRepository.getAllTagEntities()
        return tags.isNotEmpty()
    }
}
