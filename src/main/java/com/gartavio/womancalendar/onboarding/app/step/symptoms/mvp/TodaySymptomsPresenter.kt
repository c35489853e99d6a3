/*
 * Logs the user's answer to today's symptoms question and completes the step. A None result is
 * recorded with the fixed content "None of these", and a Selected result with the list of each
 * symptom's tag. In both cases the step then completes with an empty Completed.
 */
package com.gartavio.womancalendar.onboarding.app.step.symptoms.mvp

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import moxy.InjectViewState
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import scope.ScopeResult.Completed
import symptoms.SyteRenResult
import symptoms.SyteRenResult.None
import symptoms.SyteRenResult.Selected
import app.analytics2.Tag
import todaysymptoms.TodaySymptomsView
import javax.inject.Inject

@InjectViewState
class TodaySymptomsPresenter @Inject constructor(
        private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingStepPresenter<TodaySymptomsView>() {

    fun onSymptomsResult(result: SyteRenResult.Completed) {
        when (result) {
            is None -> {
                val event = OnboardingEvent.set(OnboardingStep.TODAY_SYMPTOMS_QUESTION)
                        .setContent("None of these")
                trackEventUseCase.trackWithDefault(event, null)
            }
            is Selected -> {
                val event = OnboardingEvent.set(OnboardingStep.TODAY_SYMPTOMS_QUESTION)
                        .setContentList(result.symptoms.map(Tag::tag))
                trackEventUseCase.trackWithDefault(event, null)
            }
        }
        viewState.completeStep(Completed())
    }

    companion object Companion
}
