package app.story.factory

import com.gartavio.womancalendar.story.view.cycle.items.phase.mvp.NorsaVanPhaseItemPresenter

class NorsaVanPhasePresenterFactory {

    /**
     * Returns a new presenter on every call, with no caching.
     */
    fun createPresenter(): NorsaVanPhaseItemPresenter {
        return NorsaVanPhaseItemPresenter()
    }
}
