/*
 * Shows a list of stories chosen by a selection and keeps it current. When the first view
 * attaches, it starts an initial fetch and subscribes to a change stream, and every non-null
 * refresh reason starts another fetch. A fetch may first show skeleton placeholders, waits a fixed
 * delay, loads the selected stories on Dispatchers.Default and pushes them to the view on Main.
 * fetchJob and updateJob hold the running coroutines so a new call cancels the old one.
 * setSelectionAndSource must run before the view first attaches, because fetching and tapping read
 * its lateinit fields.
 */
package com.gartavio.womancalendar.story.list.uuids.mvp

import app.analytics.events.AnalyticsScreen
import app.analytics.events.StoriesOpenEvent
import app.onboarding4.GetProfileUseCase
import app.story.GetStoriesByUuidUseCase as GetSelectedStoriesUseCase
import app.story.ObserveStoryListUseCase as SubscribeToStoriesChangesUseCase
import story.list.StoryListFactory as StoryListMapper
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import uuidslistview.TorsaVelListMvpView as TorsaVelListView
import app.content.StoryEntity as Story
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import app.common.StoryId
import app.billing.InvalidateStoryReason
import app.billing.StoryContent as StoriesSelection

class TorsaVelListPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val getSelectedStoriesUseCase: GetSelectedStoriesUseCase,
    private val subscribeToStoriesChangesUseCase: SubscribeToStoriesChangesUseCase,
    ) : MvpPresenter<TorsaVelListView>() {

        /**
         * Collector of the change stream; it is replaced whenever updateStories runs.
         */
        private var updateJob: Job? = null
        private var fetchJob: Job? = null
        private var storyType: StoryId? = null

        private lateinit var selection: StoriesSelection
        private lateinit var source: AnalyticsScreen

        /**
         * Call this before onFirstViewAttach, or reading selection or source throws
         * UninitializedPropertyAccessException.
         */
        fun setSelectionAndSource(selection: StoriesSelection, source: AnalyticsScreen) {
            this.selection = selection
            this.source = source
        }

        fun onStorySelected(story: Story) {
            storyType = story.id

            val eventData = StoriesOpenEvent(story.analyticsTag, source.analyticsName)
            trackEventUseCase.trackWithDefault(eventData, null)

            // The viewer gets the whole selection, so it can page through the same stories,
            // starting at the tapped one.
            viewState.openStoryViewer(story.id, false, ViewerType.MultipleById(selection), source)
       }

       private fun showStories(stories: List<Story>, loadingPlaceholderCount: Int = 0) {
         viewState.showStories(StoryListMapper.createItems(stories, loadingPlaceholderCount))
       }

       private fun fetchStories(refreshReason: InvalidateStoryReason = InvalidateStoryReason.INITIAL) {
           //Show placeholder
           val placeholderCount = when(source) {
               // ABOUT_CONCEPTION shows 4 skeleton rows; every other source shows 3.
               AnalyticsScreen.ABOUT_CONCEPTION -> 4
               else -> 3
           }
           // Skeletons replace the list only for INITIAL, SELECTED_DATE_CHANGED or a reason that
           // does not keep the cache. Other refreshes leave the current list visible until the new
           // data arrives.
           if (refreshReason == InvalidateStoryReason.INITIAL || refreshReason == InvalidateStoryReason.SELECTED_DATE_CHANGED || !refreshReason.isCacheKeep) {
               viewState.showStories(StoryListMapper.createItems(emptyList(), placeholderCount))
           }
           // Cancelling the previous fetch keeps an older, slower load from overwriting a newer
           // result.
           fetchJob?.cancel()
           fetchJob = presenterScope.launch(Dispatchers.Default) {
               if (refreshReason == InvalidateStoryReason.INITIAL || refreshReason == InvalidateStoryReason.SELECTED_DATE_CHANGED || !refreshReason.isCacheKeep) {
                   withContext(Dispatchers.Main) {
                       showStories(emptyList(), placeholderCount)
                   }
               }

               // SELECTED_DATE_CHANGED waits 500 ms; INITIAL and every other reason wait 1000 ms.
               val showProgressDurationMs = when (refreshReason) {
                   InvalidateStoryReason.SELECTED_DATE_CHANGED -> 500L
                   else -> 1000L // DELAY to show a skeleton
               }
               delay(showProgressDurationMs)

               val fetchParams = emptyList<Story>()
               // The empty list is passed as executeOrDefault's fallback value.
               val stories = getSelectedStoriesUseCase.executeOrDefault(selection, fetchParams)

               // No placeholder count is passed, so the loaded stories replace the skeleton rows.
               withContext(Dispatchers.Main) {
                   showStories(stories)
               }
           }
       }

       private fun updateStories() {
           updateJob?.cancel()
           // filterNotNull drops null reasons. catch swallows stream errors, so collection ends
           // without reaching presenterScope.
           updateJob = subscribeToStoriesChangesUseCase.executeFlow(Unit)
               .filterNotNull()
               .onEach { refreshReason ->
                   fetchStories(refreshReason)
               }
               .catch { emitAll(emptyFlow()) }
               .launchIn(presenterScope)
           // The INITIAL fetch runs at once and does not wait for the first emission.
           fetchStories()
       }

       override fun onDestroy() {
           fetchJob?.cancel()
           updateJob?.cancel()
           super.onDestroy()
       }

       /**
        * Moxy calls this once, when the first view attaches, so the subscription starts only once
        * per presenter.
        */
       override fun onFirstViewAttach() {
           super.onFirstViewAttach()
           updateStories()
       }
    }
