package lansanex

import com.gartavio.womancalendar.torroNix.cards.history.ui.LansaNexCardView

/**
 * What LansaNexCardComponent builds: it injects the card view's presenter provider.
 */
interface LansaNexCardApi {
    fun inject(view: LansaNexCardView)
}
