/*
 * Runs the first pregnancy question. It shows the question once, on first view attach, and turns
 * an answer, skip or back into a StepResult sent through viewState. An answer is acted on after a
 * 150 ms delay. The pending work is kept in subscription, so a later answer, a skip or onDestroy
 * cancels it before it fires.
 */
package com.gartavio.womancalendar.onboarding.step.questions.pregnancy.mvp

import pregnancyquestion.PregnancyQuestionView
import stepresult.StepResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import analytics.TrackEventUseCase
import io.reactivex.disposables.Disposable
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import app.onboarding.questions.KidsAndPregnancyQuestions
import moxy.MvpPresenter
import analytics.TrackEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PregnancyQuestionPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<PregnancyQuestionView>() {

	private var subscription: Disposable? = null
	/**
	 * Built once per presenter. The same object is shown on screen and supplies step.analyticsName
	 * for analytics.
	 */
	private val questionnaire = KidsAndPregnancyQuestions.firstPregnancyQuestion()


	fun onAnswerSelected(answer: Answer) {
		// Disposing the earlier pending answer means two quick taps give only one analytics event
		// and one Next, both from the last tap.
		subscription?.dispose()
		subscription = Single.just(answer)
			.delay(150, TimeUnit.MILLISECONDS)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				// If analyticsName is null, orEmpty sends an empty string instead.
				trackEventUseCase.execute(TrackEvent(questionnaire.step.analyticsName, "Set", it.analyticsName.orEmpty()), null)
				viewState.sendResult(StepResult.Next())
			}, Throwable::printStackTrace)
	}

	fun onBack() {
		viewState.sendResult(StepResult.BackResult)
	}

	fun onSkip() {
		// Cancels a pending answer so that a skip sends only the Skip event and a single Next.
		subscription?.dispose()
		trackEventUseCase.execute(TrackEvent(questionnaire.step.analyticsName, "Skip"), null)
		viewState.sendResult(StepResult.Next())
	}

	override fun onDestroy() {
		// Disposing before super.onDestroy stops a delayed answer from reaching viewState after
		// the presenter is gone.
		subscription?.dispose()
		super.onDestroy()
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// onFirstViewAttach runs once for this presenter, not on every view attach.
		viewState.showQuestionnaire(questionnaire)
	}
}
