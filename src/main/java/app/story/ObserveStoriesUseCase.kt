/*
 * Loads the story list for a source and date, first deciding per source and day type whether to
 * refetch through the repository. A refetch happens when the current session id differs from the
 * stored one, when a failed-flag is stored, or when canShow is true; the outcome is kept in the
 * key-value store under keys built by keyFormat. Fetches, failures and stories read after a fetch
 * are tracked as analytics events, and the result is then tag-filtered.
 */
package app.story

import app.analytics.story.StoriesRequestedEvent
import app.analytics.story.StoriesRequestedFailedEvent
import app.analytics.story.StoryLoadedEvent
import app.analytics2.TagCategory
import app.analytics2.TagCategory.Companion.getTags
import app.billing.DayPosition
import app.billing.DynamicStoryParam
import app.billing.StoryRepository
import app.billing.StorySource
import app.common.KeyValueStore
import app.content.ContentStoryEntity
import app.content.StoryEntity
import app.content2.TrackEventUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import java.util.Locale
import org.threeten.bp.LocalDate
import session.usecase.SessionFetchAction
import usecase.CoroutineUseCase

class ObserveStoriesUseCase(
    private val keyValueStorage: KeyValueStore,
    private val storyRepository: StoryRepository,
    private val getSessionUseCase: SessionFetchAction,
    private val getStoriesUseCase: StoryListUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getDynamicStoryParamsUseCase: GetDynamicStoryParamsUseCase
) : CoroutineUseCase<ObserveStoriesUseCase.Param, List<StoryEntity>>() {

    override suspend fun buildUseCase(param: Param): List<StoryEntity> {
        val dayType = DayPosition.fromDate(param.selectedDate)
        val source = param.source
        // The canShow result is passed on as isNoCache, so a true answer makes needRefresh return
        // true and forces a fetch.
        val forceRefresh = storyRepository.canShow(source, dayType)

        val rawStories = getStories(
            dayType = dayType,
            source = source,
            isNoCache = forceRefresh,
            selectedDate = param.selectedDate
        )

        // Outside of today, content stories that carry any known tag are hidden.
        return rawStories.filter { story ->
            val tags = getAllTags()
            // Branches are checked in order: today keeps everything, an empty known-tag list keeps
            // everything, non-content stories stay, and content stories stay only with no tags or
            // none in the known list.
            when {
                dayType == DayPosition.TODAY -> true
                tags.isEmpty() -> true
                story !is ContentStoryEntity -> true
                else -> story.tags.isEmpty() || tags.none { tag ->
                    story.tags.contains(tag)
                }
            }
        }
    }

    data class Param(
        internal val source: StorySource,
        internal val selectedDate: LocalDate,
    )

    /**
     * True when the current session id (null if none) differs from the one stored for this source
     * and day type, when the stored failure flag is set, or when isNoCache is true.
     */
    private fun needRefresh(
        source: StorySource,
        dayType: DayPosition,
        isNoCache: Boolean
    ): Boolean {
        val sessionId = getSessionUseCase.executeOrDefault(Unit, null)?.id?.toString()
        val sessionIdKey = keyFormat(KEY_FETCH_CURRENT_SESSION_ID, source, dayType)
        val isFailedForceUpdate = keyFormat(KEY_FETCH_WAS_FAILED_SOURCE, source, dayType)
        val wasFailed = keyValueStorage.getBoolean(isFailedForceUpdate, false) || isNoCache
        return sessionId != keyValueStorage.getValue(sessionIdKey, "") || wasFailed
    }

    @Throws(ValidationException::class)
    private suspend fun fetchStories(
        date: LocalDate,
        dayType: DayPosition,
        source: StorySource,
        isNoCache: Boolean
    ) {
        val isFailedForceUpdate =
            keyFormat(KEY_FETCH_WAS_FAILED_SOURCE, source, dayType)
        trackEventUseCase.execute(
            StoriesRequestedEvent(source = source.analyticsSource.analyticsName)
        )

        val dynamicStoryParam = getDynamicStoryParamsUseCase.executeOrDefault(
            param = GetDynamicStoryParamsUseCase.Param(
                source = source,
                selectedDate = date
            ),
            default = DynamicStoryParam.create(source)
        )
        // Session id and failure flag are written only after the repository update returns, so a
        // throwing update leaves the stored session id untouched.
        try {
            storyRepository.updateDynamicStoryParam(dynamicStoryParam)
            val sessionId = getSessionUseCase.executeOrDefault(Unit, null)?.id?.toString()
            val sessionIdKey =
                keyFormat(KEY_FETCH_CURRENT_SESSION_ID, source, dayType)
            keyValueStorage.setString(sessionIdKey, sessionId)
            keyValueStorage.remove(isFailedForceUpdate)
        } catch (e: Exception) {
            // The flag stores isNoCache, so only a failed forced fetch makes later needRefresh
            // calls return true; an unforced failure writes false.
            keyValueStorage.setBoolean(isFailedForceUpdate, isNoCache)
            trackEventUseCase.execute(
                StoriesRequestedFailedEvent(
                    source = source.analyticsSource.analyticsName,
                    reason = e.message
                )
            )
            // Rethrowing stops getStories before its read, so the failure leaves buildUseCase as a
            // ValidationException carrying the original message.
            throw ValidationException(e.message)
        }
    }

    /**
     * Flattens the tags of every TagCategory entry into one list; duplicates across categories are
     * kept.
     */
    private fun getAllTags(): List<String> =
        buildList {
            TagCategory.entries.forEach { category ->
                addAll(category.getTags().map { it.tag })
            }
        }

    private suspend fun getStories(
        dayType: DayPosition,
        source: StorySource,
        isNoCache: Boolean,
        selectedDate: LocalDate,
    ): List<StoryEntity> {
        val params = StoryListUseCase.StoryRequest.Fetch(source = source, selectedDate = selectedDate)
        // Without a refresh the list is read at once, with an empty list as default and no load
        // events.
        return if (!needRefresh(source, dayType, isNoCache)) {
            getStoriesUseCase.executeOrDefault(params, emptyList())
        } else {
            fetchStories(selectedDate, dayType, source, isNoCache)
            // apply returns the same list after one StoryLoadedEvent per story has been tracked.
            getStoriesUseCase.executeOrDefault(params, emptyList()).apply {
                forEach {
                    trackEventUseCase.execute(
                        StoryLoadedEvent(
                            topic = it.analyticsTag,
                            source = source.analyticsSource.analyticsName
                        )
                    )
                }
            }
        }
    }

    // Builds a storage key per source and day type, e.g. "<source>_<dayType>".
    private fun keyFormat(
        key: String,
        source: StorySource,
        dayType: DayPosition
    ): String {
        // Example: for "stories.fetch.%s.session" the %s becomes sourceName, an underscore and
        // dayType.key, giving one key per source and day pair.
        return String.format(
            Locale.ENGLISH,
            key,
            StringBuilder()
                .append(source.sourceName)
                .append("_")
                .append(dayType.key)
                .toString()
        )
    }

    companion object {
        /**
         * Each key has one %s that keyFormat fills; the session key holds the last fetched session
         * id, the failure key a boolean.
         */
        private const val KEY_FETCH_CURRENT_SESSION_ID = "stories.fetch.%s.session"
        private const val KEY_FETCH_WAS_FAILED_SOURCE = "stories.fetch.%s.forced_update_failed"
    }
}
