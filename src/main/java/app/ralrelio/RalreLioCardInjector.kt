package app.ralrelio

import com.gartavio.womancalendar.torroNix.cards.assessments.pcos.mvp.RalreLioCardPresenter
import javax.inject.Provider

/**
 * Fills the card view's injected members for its dependency component.
 */
object RalreLioCardInjector {

    @JvmStatic
    fun injectPresenter(instance: RalreLioCardView, presenter: Provider<RalreLioCardPresenter>) {
        instance.presenterProvider = presenter
    }
}
