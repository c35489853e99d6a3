/*
 * Moxy view contract: showDone is kept and replayed to reattached views, while setAssistant runs
 * only while a view is attached.
 */
package app.assessment.view

import app.presentation.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface AssistantView : BaseView {

    @AddToEndSingle
    fun showDone()

    @Skip
    fun setAssistant(isAssistant: Boolean)
}
