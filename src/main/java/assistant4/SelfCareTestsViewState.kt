/*
 * Forwards each AssistantView call to every attached view and records it as a command in
 * viewCommands. Each method calls beforeApply, returns early when no view is attached, loops over
 * the views, then calls afterApply. A command's apply re-runs the call on replay.
 */
package assistant4

import analytics2.SymptomScript
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records AssistantView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SelfCareTestsViewState : MvpViewState<AssistantView>(), AssistantView {

    /**
     * SkipStrategy keeps nothing, so a call made while no view is attached is lost.
     */
    override fun showAssistant(assistant: SymptomScript) {
        val command = ShowAssistantCommand(assistant)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAssistant(assistant)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAssistantCommand(val assistant: SymptomScript) : ViewCommand<AssistantView>("showAssistant", SkipStrategy::class.java) {
        override fun apply(mvpView: AssistantView) {
            mvpView.showAssistant(assistant)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest hint command, so three calls made before a view
     * attaches replay one hint.
     */
    override fun showAssistantHint() {
        val command = ShowAssistantHintCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAssistantHint()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAssistantHintCommand() : ViewCommand<AssistantView>("showAssistantHint", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AssistantView) {
            mvpView.showAssistantHint()
        }
    }
}

