/*
 * Shows a promo analysis story whose items are marked available only for premium profiles. On
 * first attach it reads the profile, builds a new PromoStory and passes it with its mapped items
 * to the base presenter, which then shows each item through showItemEntity. A local pause flag
 * overrides the base: while paused, close only resumes and active changes are ignored. View, back
 * and share actions are tracked with the story id.
 */
package com.gartavio.womancalendar.story.view.analysis.mvp

import analysisview.StoryView
import app.content.PromoStory as Story
import storyevent.BackStoryEvent
import storyevent.ShareStoryEvent
import storyevent.ViewStoryEvent
import storymapper.LocalStoryMapper
import storyitem.StoryItemEntity as StoryItem
import analytics.TrackEventUseCase
import tracker.StoryPageTracker
import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter
import app.onboarding4.GetProfileUseCase

class PromoAnalysisStoryPresenter(
    private val localStoryMapper: LocalStoryMapper,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    storyPageTracker: StoryPageTracker
) : BaseStoryPresenter<StoryItem, StoryView>(storyPageTracker, getProfileUseCase) {

    /**
     * Set only by setStory. onShareClicked, close and onStoryActivated read its id, so they rely
     * on initStory having run in onFirstViewAttach.
     */
    private lateinit var story: Story
    private var isAvailable = false
    private var isPaused = false

    private fun setStory(entity: Story) {
        story = entity
        initialize(entity, localStoryMapper.map(entity))
    }

    private fun initStory() {
        val entity = Story()
        setStory(entity)
    }

    fun togglePause() {
        isPaused = !isPaused
        viewState.setPaused(isPaused)
        viewState.setPlaying(!isPaused)
    }

    override fun showItemEntity(itemEntity: StoryItem) {
        viewState.showItem(itemEntity, isAvailable)
    }

    fun onShareClicked() {
        trackEventUseCase.trackWithDefault(ShareStoryEvent(story.id), null)
        viewState.showTitle("Promo Analytics")
    }

    /**
     * When paused, the first close only resumes the story. A second close then tracks the back
     * event and closes.
     */
    override fun close() {
        if (isPaused) {
            togglePause()
        } else {
            trackEventUseCase.trackWithDefault(BackStoryEvent(story.id), null)
            super.close()
        }
    }

    override fun onStoryActivated() {
        super.onStoryActivated()
        trackEventUseCase.trackWithDefault(ViewStoryEvent(story.id), null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val profile = getProfileUseCase.execute(null, null)
        // A null profile counts as not premium, so items are shown as unavailable.
        isAvailable = profile?.isPremium ?: false

        initStory()
    }

    override fun onActiveChanged(isActive: Boolean) {
        if (!isPaused) {
            super.onActiveChanged(isActive)
        }
    }
}
