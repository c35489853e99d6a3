package app.mvp.factory

import com.gartavio.womancalendar.torroNix.cards.conception.mvp.ZalraVexPresenter

class ZalraVexPresenterFactory() {

    /**
     * Each call builds a new presenter; nothing is cached or shared.
     */
    fun createPresenter(): ZalraVexPresenter {
        return ZalraVexPresenter()
    }
}
