package app.conception2

import com.gartavio.womancalendar.torroNix.cards.conception.mvp.ZalraVexPresenter
import javax.inject.Provider

/**
 * Fills the card view's injected members for DaggerConceptionComponent.
 */
object ZalraVexInjector {

    @JvmStatic
    fun injectPresenter(instance: ZalraVexView, presenter: Provider<ZalraVexPresenter>) {
        instance.presenterProvider = presenter
    }
}
