/*
 * Returns the stories for a list of uuids, loading them from the repository first when needed. The
 * key-value store remembers the session id and the uuids already loaded in that session. A load
 * happens when the session differs, any requested uuid is new, or the local lookup returns
 * nothing, and the lookup is then repeated.
 */
package app.story

import app.billing.StoryRepository
import app.common.KeyValueStore
import app.content.StoryEntity
import session.usecase.SessionFetchAction
import usecase.CoroutineUseCase

class FetchStoriesByUuidUseCase(
    private val keyValueStorage: KeyValueStore,
    private val storyRepository: StoryRepository,
    private val getSessionUseCase: SessionFetchAction,
    private val getStoriesByUUIDsUseCase: GetStoriesByUUIDsUseCase
) : CoroutineUseCase<List<String>, List<StoryEntity>>() {

    companion object {
        internal const val KEY_SESSION = "stories.uuids.fetch.session"
        internal const val KEY_LIST = "stories.uuids.fetch.list"
    }

    override suspend fun execute(parameters: List<String>): List<StoryEntity> {
        val currentStories = getStoriesByUUIDsUseCase.executeOrDefault(
            parameters,
            emptyList()
        )

        if (shouldFetchStories(parameters) || currentStories.isEmpty()) {
            fetchStories(parameters)

            return getStoriesByUUIDsUseCase.executeOrDefault(parameters, emptyList())
        }

        return currentStories
    }

    // Fetch again when the session changed or some uuid was not fetched in this session yet
    private fun shouldFetchStories(uuids: List<String>): Boolean {
        // A missing session becomes the string "null" through toString on a nullable value, so it
        // can still be compared with and saved as the stored id.
        val currentSessionId = getSessionUseCase.executeOrDefault(Unit, null)?.id.toString()
        val savedSessionId = keyValueStorage
            .getValue(KEY_SESSION, "")
        val matchedSession = currentSessionId == savedSessionId
        val storiesIds =
            keyValueStorage.getStringList(KEY_LIST, emptyList())
        return !matchedSession || uuids.any { !storiesIds.contains(it) }
    }

    private suspend fun fetchStories(uuids: List<String>) {
        storyRepository.loadStories(uuids)

        val currentSessionId = getSessionUseCase.executeOrDefault(Unit, null)?.id.toString()
        val savedSessionId = keyValueStorage
            .getValue(KEY_SESSION, "")
        val matchedSession = currentSessionId == savedSessionId
        keyValueStorage.setString(KEY_SESSION, currentSessionId)
        val newStoriesIds = mutableSetOf<String>()
        // When the session is unchanged, earlier uuids are kept; otherwise the list restarts with
        // this call's uuids only. The set drops duplicates, so stored a, b plus requested b, c
        // saves a, b, c.
        if (matchedSession) {
            val currentStoriesIds = keyValueStorage.getStringList(KEY_LIST, emptyList())
            newStoriesIds.addAll(currentStoriesIds)
        }
        newStoriesIds.addAll(uuids)

        keyValueStorage.setStringList(KEY_LIST, newStoriesIds.toList())
    }
}
