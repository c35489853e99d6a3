/*
 * Moxy view contract for the cycle info screen. Each command's strategy decides whether it is
 * replayed when a view reattaches: Skip is never stored, AddToEndSingle keeps the latest call, and
 * OneExecution runs once.
 */
package app.cycle.view

import analytics.questions.QuestionSymptomsShownEvent
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import app.analytics.events.AnalyticsSource as CycleScreen

interface CycleInfoView : MvpView {

    /**
     * Skip drops the call when no view is attached, so a view that reattaches will not show the
     * loader.
     */
    @Skip
    fun showLoader()

    @Skip
    fun showContent()

    @Skip
    fun showSourceDetails(source: QuestionSymptomsShownEvent.Source)

    @AddToEndSingle
    fun setButtonVisible(isVisible: Boolean)

    /**
     * AddToEndSingle replays only the most recent call of this command after reattach.
     */
    @AddToEndSingle
    fun showEmptyState()

    @AddToEndSingle
    fun showDay(day: String)

    /**
     * OneExecution shows the dialog once and does not replay it. hideDialog, by contrast, is kept
     * and replayed.
     */
    @OneExecution
    fun showDialog()

    @AddToEndSingle
    fun hideDialog()

    /**
     * The error is shown a single time, so rotating or reattaching will not show it again.
     */
    @OneExecution
    fun showError()

    @Skip
    fun showSourceInfo(source: CycleScreen)
}
