/*
 * Each view method wraps its call in a ViewCommand and passes it to apply. There the command queue
 * records the command according to its strategy, and then every attached view gets the call.
 * AddToEndSingle keeps only the latest showPlan and showSpecialEventAnswer for replay. showResult
 * uses SkipStrategy, so it reaches only the views attached at that moment.
 */
package app.onboarding.plan

import app.onboarding.toolbar.OnBoardingStepResult
import com.gartavio.womancalendar.onboarding.common.question.extras.EmojiAnswer
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate

/**
 * Records SpecialEventPlanView calls for Moxy and replays them to views that attach later.
 */
class SpecialEventPlanViewState : MvpViewState<SpecialEventPlanView>(), SpecialEventPlanView {

    override fun showPlan(goalWeight: Float, isMetricSystem: Boolean, specialEventDate: LocalDate?) {
        apply(ShowPlanCommand(goalWeight, isMetricSystem, specialEventDate)) {
            it.showPlan(goalWeight, isMetricSystem, specialEventDate)
        }
    }

    override fun showSpecialEventAnswer(answer: EmojiAnswer?) {
        apply(ShowSpecialEventAnswerCommand(answer)) { it.showSpecialEventAnswer(answer) }
    }

    override fun showResult(result: OnBoardingStepResult) {
        apply(ShowResultCommand(result)) { it.showResult(result) }
    }

    private fun apply(command: ViewCommand<SpecialEventPlanView>, call: (SpecialEventPlanView) -> Unit) {
        // The command is recorded before the view check, so an AddToEndSingle command is kept for
        // replay even when no view is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            call(view)
        }
        // This is reached only when a view exists, so the strategy's after-apply step is skipped
        // when none is attached.
        viewCommands.afterApply(command)
    }

    inner class ShowPlanCommand(
        val goalWeight: Float,
        val isMetricSystem: Boolean,
        val specialEventDate: LocalDate?,
    ) : ViewCommand<SpecialEventPlanView>("showPlan", AddToEndSingleStrategy::class.java) {
        /**
         * Called when the state replays a stored command to a newly attached view.
         */
        override fun apply(mvpView: SpecialEventPlanView) =
            mvpView.showPlan(goalWeight, isMetricSystem, specialEventDate)
    }

    inner class ShowSpecialEventAnswerCommand(val answer: EmojiAnswer?) :
        ViewCommand<SpecialEventPlanView>("showSpecialEventAnswer", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SpecialEventPlanView) = mvpView.showSpecialEventAnswer(answer)
    }

    inner class ShowResultCommand(val result: OnBoardingStepResult) :
        ViewCommand<SpecialEventPlanView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: SpecialEventPlanView) = mvpView.showResult(result)
    }
}
