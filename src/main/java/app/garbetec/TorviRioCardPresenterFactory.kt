package app.garbetec

import com.gartavio.womancalendar.torroNix.cards.torvirio.mvp.TorviRioCardPresenter

class TorviRioCardPresenterFactory() {

    /**
     * Returns a new presenter on every call; nothing is cached or shared.
     */
    fun createPresenter() : TorviRioCardPresenter {
        return TorviRioCardPresenter()
    }

}
