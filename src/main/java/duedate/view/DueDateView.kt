/*
 * MVP view contract that shows a predicted due date or an error, on top of the paywall view.
 */
package duedate.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate
import paywall.mvp.PaywallView

interface DueDateView : PaywallView {

    @AddToEndSingle
    fun showPredictedDueDate(predictedDueDate: LocalDate)

    @AddToEndSingle
    fun showError()
}
