/*
 * showTags goes through AddToEndSingleStrategy, so only the latest tag list is kept and a view
 * that attaches later receives just that one. showResult uses SkipStrategy and reaches only the
 * views attached at the time of the call. Both overrides let the strategy update the queue in
 * beforeApply before checking for views, then call each attached view, then call afterApply.
 */
package resultview

import app.analytics2.SymptomType as SymptomTag
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import symptomresult.QuestionSymptomResult

/**
 * Records ResultQuestionSymptomsView calls for Moxy and replays them to views that attach later,
 * as each method's strategy says.
 */
class ResultQuestionSymptomsViewState : MvpViewState<ResultQuestionSymptomsView>(), ResultQuestionSymptomsView {

    override fun showTags(tags: List<SymptomTag>) {
        val command = ShowTagsCommand(tags)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTags(tags)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTagsCommand(val tags: List<SymptomTag>) : ViewCommand<ResultQuestionSymptomsView>("showTags", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ResultQuestionSymptomsView) {
            mvpView.showTags(tags)
        }
    }

    override fun showResult(result: QuestionSymptomResult) {
        val command = ShowResultCommand(result)
        viewCommands.beforeApply(command)
        // With no view attached, showResult has no effect at all, because the skip strategy has
        // already dropped the command.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowResultCommand(val result: QuestionSymptomResult) : ViewCommand<ResultQuestionSymptomsView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: ResultQuestionSymptomsView) {
            mvpView.showResult(result)
        }
    }
}
