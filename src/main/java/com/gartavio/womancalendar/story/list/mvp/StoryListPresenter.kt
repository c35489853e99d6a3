/*
 * Drives a story list screen by subscribing to a stream of invalidation reasons and reloading the
 * stories for the selected date and source on each reason. A load may first show loading
 * placeholders, then waits briefly and fetches stories on Dispatchers.Default. It then merges the
 * stories with the day's notes through StoryListBuilder before calling showStories. Results return
 * to the view through withContext(Dispatchers.Main). The selected date and source are mutable
 * fields read when items are built, so changing them only affects later loads.
 */
package com.gartavio.womancalendar.story.list.mvp

import analytics.TrackEventUseCase
import app.analytics.events.StoriesOpenEvent
import app.analytics.events.StoriesPageEvent
import app.story.ObserveStoriesUseCase
import app.story.StoryUpdateUseCase
import app.story.ObserveStoryListUseCase as SubscribeToStoriesChangesUseCase
import stories.list.StoryListBuilder
import app.billing.InvalidateStoryReason
import story.StorySource
import story.list.StoriesView
import app.common.StoryId
import notes.Note
import app.notes.interactor.GetAllNotesForDayUseCase
import stories.Story
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate

class StoryListPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val observeStoriesUseCase: ObserveStoriesUseCase,
    private val getAllNotesForDayUseCase: GetAllNotesForDayUseCase,
    private val invalidateStoriesUseCase: StoryUpdateUseCase,
    private val subscribeToStoriesChangesUseCase: SubscribeToStoriesChangesUseCase
) : MvpPresenter<StoriesView>() {
    /**
     * Holds the change subscription, so a second updateStories call replaces it and onDestroy can
     * cancel it.
     */
    private var storiesJob: Job? = null
    /**
     * Each fetchStories cancels the previous job before starting its own, so an older load stopped
     * during its delay never renders.
     */
    private var loadJob: Job? = null
    private var selectedStoryMeta: StoryId? = null
    /**
     * Defaults to today until setSelectedDate supplies a date.
     */
    private var selectedDate = LocalDate.now()
    /**
     * Read by every new StoryListBuilder and by note fetching, so setSource only changes what
     * later loads produce.
     */
    private var source =
        StorySource.DAYINFO

    private fun createStoryMapper(): StoryListBuilder {
        return StoryListBuilder(source)
    }

    /**
     * For SELFCARE the callback runs at once with no notes. Otherwise notes load off the main
     * thread, with emptyList() passed as the fallback value.
     */
    private fun fetchAllNotesForDay(selectedDate: LocalDate, callback: (List<Note>) -> Unit) {
        if (source === StorySource.SELFCARE) {
            callback(emptyList())
            return
        }
        presenterScope.launch(Dispatchers.Default) {
            val allNotes = getAllNotesForDayUseCase.executeOrDefault(selectedDate, emptyList())
            withContext(Dispatchers.Main) { callback(allNotes) }
        }
    }

    private fun fetchStories(invalidateReason: InvalidateStoryReason) {
        // Reasons that reset the screen (the first load, a new date, or any reason without
        // isCacheKeep) show placeholder items with isLoading true before the background work
        // starts.
        if (invalidateReason === InvalidateStoryReason.INITIAL || invalidateReason === InvalidateStoryReason.SELECTED_DATE_CHANGED || !invalidateReason.isCacheKeep) {
            val storyItems = createStoryMapper().buildItems(selectedDate, emptyList(), emptyList(), true, false)
            viewState.showStories(
                storyItems, false
            )
        }


        loadJob?.cancel()
        loadJob = presenterScope.launch(Dispatchers.Default) {
            if (invalidateReason === InvalidateStoryReason.INITIAL || invalidateReason === InvalidateStoryReason.SELECTED_DATE_CHANGED || !invalidateReason.isCacheKeep) {
                withContext(Dispatchers.Main) { renderStories(emptyList(), true, false, false) }
            }
            // A date change reloads after 500 ms and every other reason after 1000 ms.
            delay(if (invalidateReason === InvalidateStoryReason.SELECTED_DATE_CHANGED) 500 else 1000)
            // null marks a failed load
            var stories: List<Story>? = null
            try {
                // The local StorySource is mapped to the billing enum by constant name. A name
                // with no match throws inside this try, so it is treated as a failed load, the
                // same as a failed result.
                stories = observeStoriesUseCase.executeForResult(
                    ObserveStoriesUseCase.Param(
                        app.billing.StorySource.valueOf(source.name),
                        selectedDate
                    )
                ).getOrThrow()
            } catch (ignored: Exception) {
            }

            // A null list renders as empty with isLoadingFailed true. isSelectedDateChanged is
            // true only for SELECTED_DATE_CHANGED.
            withContext(Dispatchers.Main) {
                renderStories(
                    stories ?: emptyList(),
                    false,
                    invalidateReason === InvalidateStoryReason.SELECTED_DATE_CHANGED,
                    stories == null
                )
                viewState.showProgress()
            }
        }
    }

    private fun renderStories(
        stories: List<Story>,
        isLoading: Boolean,
        isSelectedDateChanged: Boolean,
        isLoadingFailed: Boolean
    ) {
        // Items are built inside the callback, so they use selectedDate and source as they are
        // when the notes arrive.
        fetchAllNotesForDay(selectedDate) { allNotes ->
            viewState.showStories(
                createStoryMapper().buildItems(
                    selectedDate, allNotes, stories, isLoading, isLoadingFailed
                ),
                isSelectedDateChanged
            )
        }
    }

    private fun updateStories() {
        storiesJob?.cancel()
        // onStart runs the INITIAL load before any emission. Null reasons are ignored, and
        // upstream errors end the flow quietly.
        storiesJob =
            subscribeToStoriesChangesUseCase.executeFlow(Unit).onStart { fetchStories(InvalidateStoryReason.INITIAL) }
                .onEach { it?.let { reason -> fetchStories(reason) } }.catch { emitAll(emptyFlow()) }.launchIn(presenterScope)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateStories()
    }

    fun onStoryClicked(story: Story) {
        // Remembers the clicked story's id before the open event is tracked.
        selectedStoryMeta = story.id
        trackEventUseCase.trackWithDefault(
            StoriesOpenEvent(
                story.analyticsTag,
                source.analyticsStorySource.analyticsName
            ), null
        )
        viewState.openStory(story.id, selectedDate, isSingleMode = false, source)
    }

    fun trackScreenOpened() {
        trackEventUseCase.trackWithDefault(
            StoriesPageEvent(source.analyticsStorySource.analyticsName),
            null
        )
        // Besides tracking the page event, this switches the view to its empty state.
        viewState.showEmptyState()
    }

    fun setSelectedDate(date: LocalDate) {
        // Invalidation is requested only when the date differs, and the field is assigned after
        // that request.
        if (selectedDate != date) {
            invalidateStoriesUseCase.executeOrDefault(InvalidateStoryReason.SELECTED_DATE_CHANGED, Unit)
        }
        selectedDate = date
    }

    fun reloadStories() {
        // RELOAD_REQUESTED shows placeholders first only if its isCacheKeep is false. Otherwise
        // the current items stay until the new results render.
        fetchStories(InvalidateStoryReason.RELOAD_REQUESTED)
    }

    fun setSource(source: StorySource) {
        this.source = source
    }

    override fun onDestroy() {
        // Stops the pending load and the subscription before the presenter is torn down.
        loadJob?.cancel()
        storiesJob?.cancel()
        super.onDestroy()
    }
}
