/*
 * Screen contract for showing a symptom assistant script; @Skip means a call reaches only an
 * attached view.
 */
package assistant

import app.presentation.BaseView
import moxy.viewstate.strategy.alias.Skip
import app.content.scripts.SymptomScript

interface AssistantView : BaseView {

    @Skip
    fun showAssistant(assistant: SymptomScript)
}
