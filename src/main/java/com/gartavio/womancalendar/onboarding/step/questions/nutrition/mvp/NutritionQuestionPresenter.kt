/*
 * Runs the nutrition question step of onboarding. On first attach it shows the nutrition question,
 * then turns an answer, a skip or a back press into a StepResult that it sends through the view
 * state. An answer is delivered after a 150 ms delay on the main thread. The pending subscription
 * is kept so that a newer answer, a skip or destruction can cancel it.
 */
package com.gartavio.womancalendar.onboarding.step.questions.nutrition.mvp

import stepresult.StepResult
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import app.onboarding.questions.OnBoardingQuestionProvider
import moxy.MvpPresenter
import analytics.TrackEvent
import zj.NutritionQuestionView
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NutritionQuestionPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase) : MvpPresenter<NutritionQuestionView>() {

    private val question = OnBoardingQuestionProvider.getNutritionQuestion()
    /**
     * Holds only the latest delayed answer, so tapping two answers quickly tracks and sends just
     * the second.
     */
    private var disposable: Disposable? = null

    fun onAnswerSelected(answer: Answer) {
        disposable?.dispose()
        disposable = Single.just(answer)
            .delay(150L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null analytics name on the answer is reported as an empty string.
                trackEventUseCase.execute(TrackEvent(question.step.analyticsName, "Set", it.analyticsName.orEmpty()), null)
                viewState.sendResult(StepResult.Next())
            }, { it.printStackTrace() })
    }

    fun onBack() {
        viewState.sendResult(StepResult.BackResult)
    }

    fun onSkip() {
        // Cancels a pending answer, so skipping right after a tap sends one Next, not two.
        disposable?.dispose()
        trackEventUseCase.execute(TrackEvent(question.step.analyticsName, "Skip"), null)
        viewState.sendResult(StepResult.Next())
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showQuestionnaire(question)
    }
}
