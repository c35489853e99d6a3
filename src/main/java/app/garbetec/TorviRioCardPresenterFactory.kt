/*
 * Plain factory, not a Dagger module, that wraps the passed experiment in a new
 * TorviRioCardPresenter on every call.
 */
package app.garbetec

import app.experiments.TorviRioNewNameExperiment
import com.gartavio.womancalendar.torroNix.cards.torvirio.mvp.TorviRioCardPresenter

class TorviRioCardPresenterFactory() {

    fun createPresenter(isTorviRioNewNameAvailableUseCase: TorviRioNewNameExperiment) : TorviRioCardPresenter {
        return TorviRioCardPresenter(isTorviRioNewNameAvailableUseCase)
    }

}
