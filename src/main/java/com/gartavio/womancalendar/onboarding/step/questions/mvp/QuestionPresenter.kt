package com.gartavio.womancalendar.onboarding.step.questions.mvp

import analytics.TrackEventUseCase
import disposables.Disposable
import analytics.TrackEvent
import mainthread.MainThreadScheduler
import moxy.MvpPresenter
import questionnaires.MultiChoiceQuestionnaire
import questionnaires.QuestionAnswer
import questionnaires.Questionnaire
import questionview.QuestionView
import reactive.ReactiveSource
import schedulers.IoScheduler
import app.onboarding.question.ContinuationStrategy
import stepresult.StepResult as OnBoardingStepResult
import java.util.concurrent.TimeUnit

class QuestionPresenter(private val trackEventUseCase: TrackEventUseCase) :
    MvpPresenter<QuestionView>() {

    private lateinit var questionnaire: Questionnaire
    private lateinit var continuationStrategy: ContinuationStrategy
    private var answers: List<QuestionAnswer> = emptyList()
    private var disposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showQuestionnaire(questionnaire)
        // This is the exact opposite of the auto-advance test in updateAnswers, so every question
        // either shows Next or moves on by itself.
        viewState.setNextButtonVisible(questionnaire is MultiChoiceQuestionnaire || continuationStrategy is ContinuationStrategy.CloseStrategy)
    }

    override fun onDestroy() {
        // Disposing cancels a pending delayed answer, so no result reaches the view after the
        // presenter is gone.
        disposable?.dispose()
        super.onDestroy()
    }

    fun setQuestionnaire(
        questionnaire: Questionnaire,
        continuationStrategy: ContinuationStrategy
    ) {
        // Must be called before onFirstViewAttach or updateAnswers; both read these lateinit
        // fields.
        this.questionnaire = questionnaire
        this.continuationStrategy = continuationStrategy
    }

    fun updateAnswers(answers: List<QuestionAnswer>) {
        this.answers = answers
        // A single-choice answer moves on to the next step by itself after a short delay
        if (questionnaire !is MultiChoiceQuestionnaire && continuationStrategy !is ContinuationStrategy.CloseStrategy) {
            // Precondition: answers must be non-empty. first() runs before subscribe, so an empty
            // list throws here rather than reaching the error handler.
            disposable = ReactiveSource.just(answers.first())
                .delay(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                    {
                        trackAnswers()
                        viewState.onStepResult(questionnaire.stepResult)
                    },
                    { it.printStackTrace() }
                )
        } else {
            viewState.setNextButtonEnabled(answers.isNotEmpty())
        }
    }

    fun onSkipResult() {
        viewState.onStepResult(OnBoardingStepResult.BackResult)
    }

    fun onCloseRequested() {
        viewState.close()
    }

    fun onNextClicked() {
        trackAnswers()
        viewState.onStepResult(questionnaire.stepResult)
    }

    fun onSkipClicked() {
        trackEventUseCase.execute(TrackEvent(questionnaire.eventName, "Skip"), null)
        // Skip leads to the same step result as Next; only the tracked event differs.
        viewState.onStepResult(questionnaire.stepResult)
    }

    private fun trackAnswers() {
        val event: TrackEvent = if (questionnaire is MultiChoiceQuestionnaire) {
            // Answers with a null code are dropped; with no answers the single-choice event sends
            // an empty code.
            val codes = answers.mapNotNull { it.code }
            TrackEvent(questionnaire.eventName, "Set", codes)
        } else {
            TrackEvent(questionnaire.eventName, "Set", answers.firstOrNull()?.code ?: "")
        }
        trackEventUseCase.execute(event, null)
    }

    companion object {
        private const val DEBOUNCE_TIMEOUT = 150L
    }
}
