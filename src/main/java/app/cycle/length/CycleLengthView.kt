/*
 * Moxy view contract for cycle and period lengths. Every command keeps only its latest call for
 * replay.
 */
package app.cycle.length

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CycleLengthView : MvpView {
    @AddToEndSingle
    fun showCycleLengths(minLength: Int, maxLength: Int, cycleLength: Int)

    @AddToEndSingle
    fun showPeriodLengths(minLength: Int, maxLength: Int, periodLength: Int)

    @AddToEndSingle
    fun showDefaults()
}
