package app.conception

import com.gartavio.womancalendar.torroNix.cards.conception.mvp.ZalraVexPresenter

class ZalraVexPresenterFactory(
) {
    /**
     * Builds a new presenter on each call, taking no arguments.
     */
    fun createPresenter(): ZalraVexPresenter {
        return ZalraVexPresenter(

        )
    }
}
