/*
 * Presents a promo story built locally and not fetched. On the first view attach it creates a
 * KegelStory, maps it to items with the local mapper and passes both to the base presenter, and
 * showItemEntity forwards each item to the view. A hidden flag flips the view between expanded and
 * active. While it is set, close only unhides and changes in activity are ignored. A
 * StoriesShownEvent with the story's analytics tag is logged on activation and again when the
 * final item is shown.
 */
package com.gartavio.womancalendar.story.view.landador.mvp

import analytics.TrackEventUseCase
import app.analytics.events.StoriesShownEvent
import app.onboarding4.GetProfileUseCase
import storymapper.LocalStoryMapper as LandadorLocalStoryMapper
import storyitem.StoryItemEntity as LandadorPromoItem
import landador.LandadorPromoStoryView
import tracker.StoryPageTracker
import app.content.PromoStory as KegelStory
import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter

class LandadorPromoStoryPresenter(
    private val localStoryMapper: LandadorLocalStoryMapper,
    private val trackEventUseCase: TrackEventUseCase,
    storyPageTracker: StoryPageTracker,
    getProfileUseCase: GetProfileUseCase
) : BaseStoryPresenter<LandadorPromoItem, LandadorPromoStoryView>(storyPageTracker, getProfileUseCase) {

    private lateinit var story: KegelStory
    private var hidden: Boolean = false

    private fun loadStory() {
        val story = KegelStory()
        showStory(story)
    }

    private fun showStory(entity: KegelStory) {
        story = entity
        initialize(entity, localStoryMapper.map(entity))
    }

    fun toggleHidden() {
        hidden = !hidden
        // Expanded gets the flag and active gets its negation, so hiding expands the view and
        // deactivates it in one step.
        viewState.setExpanded(hidden)
        viewState.setActive(!hidden)
    }

    override fun showItemEntity(itemEntity: LandadorPromoItem) {
        viewState.showStory(itemEntity)
    }

    // While hidden, closing only restores the story instead of leaving it
    override fun close() {
        if (hidden) {
            toggleHidden()
            return
        }
        super.close()
    }

    override fun onFinalItemShown() {
        super.onFinalItemShown()
        trackEventUseCase.trackWithDefault(StoriesShownEvent(story.analyticsTag), null)
    }

    override fun onStoryActivated() {
        super.onStoryActivated()
        trackEventUseCase.trackWithDefault(StoriesShownEvent(story.analyticsTag), null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadStory()
    }

    override fun onActiveChanged(isActive: Boolean) {
        // While hidden, the base presenter never sees changes in activity, so the story stays
        // paused until toggleHidden runs again.
        if (!hidden) {
            super.onActiveChanged(isActive)
        }
    }
}
