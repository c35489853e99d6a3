/*
 * Returns the stories for the given UUIDs by passing the list straight to the story repository,
 * which replaces the inherited execute.
 */
package app.story

import app.billing.StoryRepository
import app.content.StoryEntity
import usecase.CoroutineUseCase

open class GetStoriesByTagsUseCase(
    private val storyRepository: StoryRepository
) :
    GetStoriesByUUIDsUseCase(storyRepository) {

    override suspend fun execute(param: List<String>): List<StoryEntity> {
        return storyRepository.getStoriesByUUIDs(param)
    }
}
