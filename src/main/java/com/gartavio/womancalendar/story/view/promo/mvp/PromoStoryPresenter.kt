package com.gartavio.womancalendar.story.view.promo.mvp

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter
import events.PromoStoryClosedEvent
import events.PromoStoryOpenedEvent
import promo.PromoStoryItem
import promoview.PromoStoryView
import stories.PromoStory
import tracker.StoryPageTracker
import org.threeten.bp.LocalDateTime

/**
 * Shows every PromoStoryItem as a page and tracks open and close events.
 */
class PromoStoryPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    storyPageTracker: StoryPageTracker
) : BaseStoryPresenter<PromoStoryItem, PromoStoryView>(storyPageTracker) {

    private var promo: PromoStory? = null

    private var startedAt: LocalDateTime = LocalDateTime.now()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPromo()
    }

    private fun loadPromo() {
        // The promo is built locally, so loading never fails or waits.
        showPromo(PromoStory())
    }

    private fun showPromo(promo: PromoStory) {
        this.promo = promo
        // Pages follow the declaration order of PromoStoryItem.
        setItems(PromoStoryItem.values().asList())
    }

    override fun onViewDestroy() {
        // Tracked before the base teardown runs.
        trackEventUseCase.execute(PromoStoryClosedEvent(), null)
        super.onViewDestroy()
    }

    override fun onViewStarted() {
        super.onViewStarted()
        trackEventUseCase.execute(PromoStoryOpenedEvent(), null)
    }

    override fun onStoryHidden() {
        super.onStoryHidden()

        startedAt = LocalDateTime.now()
    }

    override fun showItem(itemEntity: PromoStoryItem) {
        viewState.showPromoItem(itemEntity)
    }
}
