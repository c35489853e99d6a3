package app.ralrelio

import com.gartavio.womancalendar.torroNix.cards.assessments.pcos.mvp.PcosCardPresenter
import javax.inject.Provider

/**
 * Fills the card view's injected members for its dependency component.
 */
object PcosCardInjector {

    @JvmStatic
    fun injectPresenter(instance: PcosCardView, presenter: Provider<PcosCardPresenter>) {
        instance.presenterProvider = presenter
    }
}
