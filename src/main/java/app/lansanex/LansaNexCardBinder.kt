/*
 * Declares a single-method functional interface that binds a LansaNexCardView, so a lambda can
 * implement it.
 */
package app.lansanex

import com.gartavio.womancalendar.torroNix.cards.history.ui.LansaNexCardView

fun interface LansaNexCardBinder {
    fun bind(view: LansaNexCardView)
}
