/*
 * Declares a single bind operation that receives a CycleLengthCardView.
 */
package app.statistics.di

import com.gartavio.womancalendar.statistics.cycleLengths.ui.CycleLengthCardView

interface CycleLengthCardBinder {
    fun bind(view: CycleLengthCardView)
}
