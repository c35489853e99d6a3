package assistant2

import analytics2.SymptomScript
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface AssistantView : MvpView {

    /**
     * Kept in the view state, so a view that attaches later is destroyed as well.
     */
    @AddToEndSingle
    fun destroy()

    /**
     * Not replayed: only the views attached at the time open the assistant.
     */
    @Skip
    fun launchAssistant(assistant: SymptomScript)
}
