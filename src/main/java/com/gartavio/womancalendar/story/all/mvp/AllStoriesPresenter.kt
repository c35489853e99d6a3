/*
 * Presenter for the all-stories screen. It starts collecting a flow of story lists when the view
 * first attaches, and maps each list to the view's loading, content or failed state. refresh
 * cancels the running collection and starts a new one. A story click records its id, sends an open
 * event tagged with the ALL screen, and tells the view to open that story.
 */
package com.gartavio.womancalendar.story.all.mvp

import allstories.AllStoriesView
import analytics.TrackEventUseCase
import app.analytics.events.AnalyticsScreen
import app.analytics.events.StoriesOpenEvent
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import app.common.StoryId
import app.story.ObserveAllStoriesUseCase
import app.content.StoryEntity as Story

class AllStoriesPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val observeAllStoriesUseCase: ObserveAllStoriesUseCase
) : MvpPresenter<AllStoriesView>() {

    private val disposables = CompositeDisposable()
    private var selectedStoryId: StoryId? = null
    /**
     * Holds the collection launched in presenterScope so that refresh and onDestroy can cancel it.
     * Without this, a refresh would leave two collectors updating the view.
     */
    private var fetchJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        fetchAllStories()
    }

    override fun onDestroy() {
        disposables.dispose()
        fetchJob?.cancel()
        super.onDestroy()
    }

    fun refresh() {
        // The old job is cancelled before restarting, so only one flow ever drives the view.
        fetchJob?.cancel()
        fetchAllStories()
    }

    fun onStoryClick(story: Story) {
        selectedStoryId = story.id
        trackEventUseCase.trackWithDefault(
            StoriesOpenEvent(
                story.analyticsTag,
                AnalyticsScreen.ALL.analyticsName
            ),
            null
        )
        viewState.openStory(story.id)
    }

    private fun fetchAllStories() {
        // (true, false) shows only the spinner and hides both the list and the failure panel.
        viewState.showLoading(true, false)

        fetchJob = observeAllStoriesUseCase
            .executeFlow(Unit).filterNotNull()
            .onEach { stories ->
                withContext(Dispatchers.Main) {
                    // An empty list is shown as the failed state, with the retry button, not as an
                    // empty list.
                    if (stories.isNotEmpty()) {
                        viewState.showLoading(false, false)
                        viewState.showStories(stories)
                    } else {
                        viewState.showLoading(false, true)
                    }
                }
            }
            .catch {
                it.printStackTrace()
                viewState.showLoading(false, true)
            }
            .launchIn(presenterScope)
    }
}
