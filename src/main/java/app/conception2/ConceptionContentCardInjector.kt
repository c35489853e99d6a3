/*
 * Sets the provider that the view's presenter delegate reads on first access.
 */
package app.conception2

import com.gartavio.womancalendar.torroNix.cards.conception.mvp.ConceptionContentCardPresenter
import javax.inject.Provider

/**
 * Fills the card view's injected members for DaggerConceptionComponent.
 */
object ConceptionContentCardInjector {

    @JvmStatic
    fun injectPresenter(instance: ConceptionContentCardView, presenter: Provider<ConceptionContentCardPresenter>) {
        // A Provider is stored instead of a presenter, so a presenter is obtained only when
        // requested.
        instance.presenterProvider = presenter
    }
}
