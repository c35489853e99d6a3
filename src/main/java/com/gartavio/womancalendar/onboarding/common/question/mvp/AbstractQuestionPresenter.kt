/*
 * Runs one onboarding question screen. The questionnaire must be attached before the view first
 * attaches, because onFirstViewAttach reads it to show the question and to decide whether a submit
 * control is shown. Each selection is stored. When the question has an extra or is of Input type,
 * the stored answers wait for submitAnswers. Otherwise they go to processAnswers on their own
 * after a short delay.
 */
package com.gartavio.womancalendar.onboarding.common.question.mvp

import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import questionmodel.OnboardingQuestion
import questionmodel.QuestionType
import questionview.QuestionView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope

abstract class AbstractQuestionPresenter<V : QuestionView> : OnBoardingStepPresenter<V>() {

    /**
     * Set through attachQuestionnaire. Reading it before that call throws.
     */
    protected lateinit var questionnaire: OnboardingQuestion
    private var answers: List<Answer> = emptyList()
    private var submitJob: Job? = null

    fun onAnswersSelected(answers: List<Answer>) {
        this.answers = answers
        // This is the same condition that makes the control visible in onFirstViewAttach. When it
        // holds, a selection only enables or disables submitting, and an empty list disables it.
        if (questionnaire.extra != null || questionnaire.type is QuestionType.Input) {
            viewState.setAvailable(enabled = answers.isNotEmpty())
        } else {
            submitJob?.cancel()
            submitJob = presenterScope.launch(Dispatchers.Default) {
                // Gives a 150 ms pause after the tap before moving on. A newer call replaces any
                // pending delayed submission.
                delay(SUBMIT_DELAY)
                // Switches back to the main dispatcher so that subclass handling runs on the main
                // thread, not on the Default pool used for the wait.
                withContext(Dispatchers.Main) {
                    processAnswers(answers)
                }
            }
        }
    }

    fun submitAnswers() {
        processAnswers(answers)
    }

    protected abstract fun processAnswers(answers: List<Answer>)

    fun attachQuestionnaire(questionnaire: OnboardingQuestion) {
        this.questionnaire = questionnaire
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showQuestionnaire(questionnaire)
        viewState.setVisible(visible = questionnaire.extra != null || questionnaire.type is QuestionType.Input)
        // Answers stay empty until the first selection arrives, so a new view starts with
        // submitting disabled.
        viewState.setAvailable(enabled = answers.isNotEmpty())
    }

    companion object {
        private const val SUBMIT_DELAY = 150L
    }
}
