package app.story

import app.billing.StoryRepository
import app.content.StoryEntity
import usecase.CoroutineUseCase
import javax.inject.Inject

/**
 * Reads the stored stories with the given uuids, without fetching; FetchStoriesByUuidUseCase
 * fetches the missing ones first.
 */
open class GetStoriesByUUIDsUseCase @Inject constructor(
    private val storyRepository: StoryRepository
) : CoroutineUseCase<List<String>, List<StoryEntity>>() {

    override suspend fun execute(param: List<String>): List<StoryEntity> {
        return storyRepository.getStoriesByUUIDs(param)
    }
}
