/*
 * Moxy view state for the premium flow. Every call goes through one private apply, which records
 * the command, runs it on each attached view and then reports delivery. Steps, hiding, stories and
 * closing use OneExecutionState: when made with no view attached, they wait and are delivered once
 * a view attaches. Only showResult uses Skip, and it is lost without a view.
 */
package premiumflowview

import app.common.StoryId
import app.onboarding3.OnboardingState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records LorviNiaMainFlowView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class LorviNiaMainFlowViewState : MvpViewState<LorviNiaMainFlowView>(), LorviNiaMainFlowView {

    /**
     * Shared by all five overrides. afterApply is reached only when at least one view received the
     * command, so an undelivered one-execution command stays queued.
     */
    private fun apply(command: ViewCommand<LorviNiaMainFlowView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    override fun showStep(step: OnboardingState) = apply(ShowStepCommand(step))

    override fun hideStep() = apply(HideStepCommand())

    override fun showResult(result: ScopeResult) = apply(ShowResultCommand(result))

    override fun showStory(storyId: StoryId) = apply(ShowStoryCommand(storyId))

    override fun close() = apply(CloseCommand())

    inner class ShowStepCommand(val step: OnboardingState) :
        ViewCommand<LorviNiaMainFlowView>("showStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LorviNiaMainFlowView) = mvpView.showStep(step)
    }

    inner class HideStepCommand : ViewCommand<LorviNiaMainFlowView>("hideStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LorviNiaMainFlowView) = mvpView.hideStep()
    }

    inner class ShowResultCommand(val result: ScopeResult) :
        ViewCommand<LorviNiaMainFlowView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: LorviNiaMainFlowView) = mvpView.showResult(result)
    }

    inner class ShowStoryCommand(val storyId: StoryId) :
        ViewCommand<LorviNiaMainFlowView>("showStory", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LorviNiaMainFlowView) = mvpView.showStory(storyId)
    }

    /**
     * A close made while the screen is detached is therefore not lost: it runs when the next view
     * attaches.
     */
    inner class CloseCommand : ViewCommand<LorviNiaMainFlowView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LorviNiaMainFlowView) = mvpView.close()
    }
}
