/*
 * Fetches the stories listed in a StoryContent by passing its uuids to the fetch use case. When
 * that fetch produces no result, an empty list is returned instead.
 */
package app.story

import app.billing.StoryContent
import app.content.StoryEntity
import usecase.CoroutineUseCase

class GetStoriesByUuidUseCase(
    private val fetchStoriesByUUIDUseCase: FetchStoriesByUuidUseCase
) : CoroutineUseCase<StoryContent, List<StoryEntity>>() {
    override suspend fun execute(param: StoryContent): List<StoryEntity> {
        return fetchStoriesByUUIDUseCase.executeOrDefault(param = param.uuids, default = listOf())
    }
}
