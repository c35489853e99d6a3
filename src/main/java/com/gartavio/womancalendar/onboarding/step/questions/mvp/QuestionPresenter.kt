/*
 * Drives one onboarding question step. setQuestionnaire must be called before the view first
 * attaches, because onFirstViewAttach reads both lateinit fields. A single-choice question whose
 * strategy is not CloseStrategy moves on by itself 150 ms after an answer changes. Every other
 * question shows a confirm button that is enabled while at least one answer is picked, and
 * onNextClicked then moves on. Each way forward (auto-advance, Next or Skip) logs an analytics
 * event first.
 */
package com.gartavio.womancalendar.onboarding.step.questions.mvp

import analytics.TrackEventUseCase
import io.reactivex.disposables.Disposable
import analytics.TrackEvent
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadScheduler
import moxy.MvpPresenter
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as QuestionAnswer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import mvp.QuestionView
import io.reactivex.Observable as ReactiveSource
import io.reactivex.schedulers.Schedulers as IoScheduler
import app.onboarding.question.ContinuationStrategy
import stepresult.StepResult as OnBoardingStepResult
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class QuestionPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase) :
    MvpPresenter<QuestionView>() {

    /**
     * Reading this field or the next one before setQuestionnaire throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var questionnaire: Questionnaire
    private lateinit var continuationStrategy: ContinuationStrategy
    private var answers: List<QuestionAnswer> = emptyList()
    /**
     * Holds the pending delayed advance, so a newer answer or a skip can cancel it.
     */
    private var disposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showQuestionnaire(questionnaire)
        // The confirm button is shown exactly when updateAnswers will not auto-advance.
        viewState.setConfirmVisible(questionnaire.multiChoice != null || continuationStrategy is ContinuationStrategy.CloseStrategy)
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    fun setQuestionnaire(
        questionnaire: Questionnaire,
        continuationStrategy: ContinuationStrategy
    ) {
        this.questionnaire = questionnaire
        this.continuationStrategy = continuationStrategy
    }

    fun updateAnswers(answers: List<QuestionAnswer>) {
        this.answers = answers
        // A single-choice answer moves on to the next step by itself after a short delay
        if (questionnaire.multiChoice == null && continuationStrategy !is ContinuationStrategy.CloseStrategy) {
            // Cancelling the earlier timer means only the last change counts. For example, answers
            // at 0 ms and 100 ms lead to a single advance at about 250 ms.
            disposable?.dispose()
            // The list must not be empty here, because first() throws before the timer is built.
            disposable = ReactiveSource.just(answers.first())
                .delay(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                    {
                        // observeOn puts this callback on the main thread, so it can touch
                        // viewState.
                        trackAnswers()
                        viewState.sendResult(OnBoardingStepResult.NextResult)
                    },
                    { it.printStackTrace() }
                )
        } else {
            // With an empty selection the confirm button stays disabled.
            viewState.setConfirmEnabled(answers.isNotEmpty())
        }
    }

    fun onSkipResult() {
        // Cancelling first stops a pending delayed NextResult from arriving after this BackResult.
        disposable?.dispose()
        viewState.sendResult(OnBoardingStepResult.BackResult)
    }

    fun onCloseRequested() {
        viewState.close()
    }

    fun onNextClicked() {
        trackAnswers()
        viewState.sendResult(OnBoardingStepResult.NextResult)
    }

    fun onSkipClicked() {
        // Skipping logs only the Skip action and records no answers.
        trackEventUseCase.execute(TrackEvent(questionnaire.step.analyticsName, "Skip"), null)
        viewState.sendResult(OnBoardingStepResult.NextResult)
    }

    private fun trackAnswers() {
        val event: TrackEvent = if (questionnaire.multiChoice != null) {
            // Answers whose analyticsName is null are dropped from the list of codes.
            val codes = answers.mapNotNull { it.analyticsName }
            TrackEvent(questionnaire.step.analyticsName, "Set", codes)
        } else {
            // With no answer, or an answer without an analytics name, the event carries an empty
            // string.
            TrackEvent(questionnaire.step.analyticsName, "Set", answers.firstOrNull()?.analyticsName ?: "")
        }
        trackEventUseCase.execute(event, null)
    }

    companion object {
        /**
         * This value is in milliseconds and is used as the auto-advance delay.
         */
        private const val DEBOUNCE_TIMEOUT = 150L
    }
}
