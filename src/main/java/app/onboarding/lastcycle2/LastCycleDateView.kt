/*
 * Declares a view contract for showing one last cycle date, kept with the AddToEndSingle strategy.
 */
package app.onboarding.lastcycle2

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate

interface LastCycleDateView : GameResultView {
    @AddToEndSingle
    fun showLastCycleDate(lastCycleDate: LocalDate)
}
