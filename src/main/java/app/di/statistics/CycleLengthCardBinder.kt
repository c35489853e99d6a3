/*
 * Contract for binding to a cycle length card view.
 */
package app.di.statistics

import com.gartavio.womancalendar.statistics.cycleLengths.ui.CycleLengthCardView

interface CycleLengthCardBinder {
    fun bind(view: CycleLengthCardView)
}
