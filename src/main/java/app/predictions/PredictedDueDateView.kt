/*
 * View contract that shows a predicted due date; AddToEndSingle keeps only the latest such command
 * in the Moxy view state.
 */
package app.predictions

import paywall.mvp.PaywallView as BaseSelectionView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate

interface PredictedDueDateView : BaseSelectionView {
    @AddToEndSingle
    fun showPredictedDueDate(predictedDueDate: LocalDate)
}
