/*
 * Moxy view that shows a SymptomsResult; @Skip keeps the call out of replayed state.
 */
package app.story.question

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import symptoms.SymptomsResult

interface QuestionResultView : MvpView {
    @Skip
    fun showQuestionResult(questionResult: SymptomsResult)
}
