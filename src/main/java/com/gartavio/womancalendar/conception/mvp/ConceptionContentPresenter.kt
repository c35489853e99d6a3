/*
 * Drives the conception content screen: it keeps the launch source, logs a screen event with that
 * source on the first view attach, and turns a tapped story index into a story id that the view
 * opens. The logged source is whatever was set before onFirstViewAttach, or CARD if nothing was.
 */
package com.gartavio.womancalendar.conception.mvp

import conceptionview.ConceptionContentView
import app.analytics.conception.AboutConceptionScreenEvent
import app.analytics.conception.ConceptionSource
import app.analytics.events.AnalyticsScreen
import analytics.TrackEventUseCase
import javax.inject.Inject
import moxy.MvpPresenter
import app.billing.StoryContent as StoriesSelection
import app.common.StoryId

class ConceptionContentPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<ConceptionContentView>() {

    private var selectedStoryId: StoryId? = null
    private var source: ConceptionSource = ConceptionSource.CARD

    fun setSource(source: ConceptionSource) {
        this.source = source
    }

    fun openStory(storyIndex: Int) {
        // The index picks from ConceptionContentTabs uuids, so openStory(1) opens the second uuid;
        // an index outside the list throws.
        selectedStoryId = StoryId.of(StoriesSelection.ConceptionContentTabs.uuids[storyIndex])

        // A local copy lets the null check smart-cast the mutable field.
        val selectedStoryId = selectedStoryId
        if (selectedStoryId != null) {
            viewState.openStory(selectedStoryId, AnalyticsScreen.ABOUT_CONCEPTION)
            // Cleared right after dispatch, so no story id is kept between taps.
            this.selectedStoryId = null
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.trackWithDefault(AboutConceptionScreenEvent(source), null)
    }
}
