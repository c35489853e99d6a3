/*
 * Builds a fixed promo story locally when the view first attaches, with no loading step, and
 * initializes the base presenter with all PromoStoryItem constants as its items, in declaration
 * order. Analytics events mark the story being activated and the presenter being destroyed. The
 * startedAt timestamp is reset each time the story becomes inactive.
 */
package com.gartavio.womancalendar.story.view.promo.mvp

import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter
import events.PromoStoryClosedEvent
import events.PromoStoryOpenedEvent
import promo.PromoStoryItem
import promoview.PromoStoryView
import stories.PromoStory
import tracker.StoryPageTracker
import org.threeten.bp.LocalDateTime

class PromoStoryPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    storyPageTracker: StoryPageTracker,
    getProfileUseCase: GetProfileUseCase
) : BaseStoryPresenter<PromoStoryItem, PromoStoryView>(storyPageTracker, getProfileUseCase) {

    private var promo: PromoStory? = null

    private var startedAt: LocalDateTime = LocalDateTime.now()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPromo()
    }

    private fun loadPromo() {
        // A default-constructed PromoStory is passed on synchronously.
        showPromo(PromoStory())
    }

    private fun showPromo(promo: PromoStory) {
        this.promo = promo
        // values().asList() keeps enum declaration order, so the items follow the order of the
        // PromoStoryItem constants.
        initialize(promo, PromoStoryItem.values().asList())
    }

    override fun onDestroy() {
        // The closed event is sent before super.onDestroy() runs.
        trackEventUseCase.trackWithDefault(PromoStoryClosedEvent(), null)
        super.onDestroy()
    }

    override fun onStoryActivated() {
        super.onStoryActivated()
        trackEventUseCase.trackWithDefault(PromoStoryOpenedEvent(), null)
    }

    override fun onActiveChanged(isActive: Boolean) {
        super.onActiveChanged(isActive)

        // Only a change to inactive resets the timestamp; becoming active leaves it unchanged.
        if (!isActive) startedAt = LocalDateTime.now()
    }

    override fun showItemEntity(itemEntity: PromoStoryItem) {
        viewState.showPromoItem(itemEntity)
    }
}
