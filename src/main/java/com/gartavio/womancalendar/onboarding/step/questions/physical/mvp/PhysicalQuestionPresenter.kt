/*
 * Runs the physical activity question step. An answer or a skip sends StepResult.Finish, and back
 * sends BackResult. The question is shown once, on first view attach. A selected answer is tracked
 * as a "Set" event and delivered after 150 ms on the main thread. Its subscription is kept so that
 * a later answer, a skip or destruction disposes it.
 */
package com.gartavio.womancalendar.onboarding.step.questions.physical.mvp

import ck.PhysicalQuestionView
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
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PhysicalQuestionPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase) : MvpPresenter<PhysicalQuestionView>() {

    private val question = OnBoardingQuestionProvider.getPhysicalActivityQuestion()
    private var disposable: Disposable? = null

    fun onAnswerSelected(answer: Answer) {
        disposable?.dispose()
        // Example: an answer tapped at 0 ms and another at 100 ms leave only the second, which
        // fires at 250 ms.
        disposable = Single.just(answer)
            .delay(150L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null analytics name on the answer is tracked as an empty string.
                trackEventUseCase.execute(TrackEvent(question.step.analyticsName, "Set", it.analyticsName.orEmpty()), null)
                viewState.sendResult(StepResult.Finish)
            }, { it.printStackTrace() })
    }

    fun onBack() {
        viewState.sendResult(StepResult.BackResult)
    }

    fun onSkip() {
        disposable?.dispose()
        trackEventUseCase.execute(TrackEvent(question.step.analyticsName, "Skip"), null)
        viewState.sendResult(StepResult.Finish)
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
