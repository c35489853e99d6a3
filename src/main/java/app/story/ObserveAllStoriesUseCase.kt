package app.story

import app.billing.InvalidateStoryReason
import app.billing.StoryCategory
import app.billing.StoryRepository
import app.common.KeyValueStore
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import session.usecase.SessionFetchAction
import usecase.FlowUseCase

class ObserveAllStoriesUseCase
constructor(
    private val keyValueStorage: KeyValueStore,
    private val storyRepository: StoryRepository,
    private val getProfileUseCase: GetUserUseCase,
    private val getSessionUseCase: SessionFetchAction,
    private val getAllStoriesUseCase: GetStoriesUseCase,
) : FlowUseCase<Unit, List<StoryCategory>>() {
    // Each invalidation from the repository, plus one INITIAL reason emitted before any of them,
    // is turned into a freshly loaded list. The reason value itself is ignored, and flowOn moves
    // the mapping work onto the IO dispatcher.
    override fun createFlow(param: Unit): Flow<List<StoryCategory>> =
        storyRepository
            .storiesCacheInvalidates
            .onStart { emit(InvalidateStoryReason.INITIAL) }
            .map { getAllStories() }
            .flowOn(Dispatchers.IO)

    private fun hasSessionChanged(): Boolean {
        val session = getSessionUseCase.executeOrDefault(Unit, null)
        // A missing session becomes the text "null" through the safe call, so the first check with
        // nothing stored compares "null" with "" and reports a change.
        return session?.id.toString() != keyValueStorage.getValue(KEY_ALL_STORIES_SESSION, "")
    }

    private suspend fun fetchAllStories() {
        // If the profile is absent, the exception escapes through the flow and the session key
        // stays unchanged.
        val profile = getProfileUseCase.execute(null) ?: throw ValidationException("Profile not found")
        storyRepository.saveYearOfBirth(profile.birthYear)
        val session = getSessionUseCase.executeOrDefault(Unit, null)
        // This is written only after the birth year is saved, so later checks see no change until
        // the session id differs.
        keyValueStorage.setString(KEY_ALL_STORIES_SESSION, session?.id.toString())
    }

    private suspend fun getAllStories(): List<StoryCategory> {
        if (hasSessionChanged()) {
            fetchAllStories()
        }

        // An empty list is passed as the default result.
        return getAllStoriesUseCase.executeOrDefault(null, emptyList())
    }

    companion object {
        private const val KEY_ALL_STORIES_SESSION = "stories.all.fetch.session"
    }
}
