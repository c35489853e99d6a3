/*
 * Hands back the story repository's category list for any input, as a coroutine use case.
 */
package app.story

import app.billing.StoryCategory
import app.billing.StoryRepository
import usecase.CoroutineUseCase

open class GetStoriesUseCase(private val storyRepository: StoryRepository) :
    CoroutineUseCase<Void?, List<StoryCategory>>() {
    override suspend fun execute(parameters: Void?): List<StoryCategory> {
        return storyRepository.getCategories()
    }
}
