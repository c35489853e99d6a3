/*
 * Contract for drawing the VallaVio card onto a given card view.
 */
package vallavio

import com.gartavio.womancalendar.torroNix.cards.vallaVio.ui.VallaVioCardView

interface VallaVioCardRenderer {
    fun render(view: VallaVioCardView)
}
