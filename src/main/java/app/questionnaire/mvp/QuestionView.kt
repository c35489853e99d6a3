package app.questionnaire.mvp

import app.questionnaire.model.OnBoardingQuestion
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * The view of a question step (QuestionFragment): the question, the answers selected and the next
 * button's visibility and availability.
 */
interface QuestionView : MvpView {

    @AddToEndSingle
    fun showQuestionnaire(questionnaire: OnBoardingQuestion)

    @AddToEndSingle
    fun showSelectedAnswers(answers: List<Answer>)

    @AddToEndSingle
    fun setNextVisible(isVisible: Boolean)

    @AddToEndSingle
    fun setNextEnabled(isAvailable: Boolean)
}
