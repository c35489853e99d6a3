/*
 * Moxy view contract. Skip commands run only while a view is attached and are never stored.
 * OneExecution commands run once. AddToEndSingle commands keep their latest call, which is
 * replayed when the view reattaches.
 */
package app.main.view

import app.analytics.events.AnalyticsSource
import analytics.questions.QuestionSymptomsShownEvent as SourceEvents
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

interface ContentView : MvpView {
    @Skip
    fun showLoading()

    @AddToEndSingle
    fun showMessage()

    @OneExecution
    fun close()

    @Skip
    fun openSource(source: AnalyticsSource?)

    @Skip
    fun hideSource()

    @OneExecution
    fun dismiss()

    @AddToEndSingle
    fun showPrompt()

    @Skip
    fun showEvent(source: SourceEvents.Source?)
}
