/*
 * Moxy view contract for the assistant screen: showAssistant is skipped from view state and not
 * replayed, while the hint is kept once and replayed.
 */
package assistant4

import analytics2.SymptomScript
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface AssistantView : MvpView {

    @Skip
    fun showAssistant(assistant: SymptomScript)

    @AddToEndSingle
    fun showAssistantHint()

}
