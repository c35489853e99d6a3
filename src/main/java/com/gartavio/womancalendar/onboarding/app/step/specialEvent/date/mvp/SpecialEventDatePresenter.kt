package com.gartavio.womancalendar.onboarding.app.step.specialEvent.date.mvp

import app.content2.TrackEventUseCase
import app.datepicker.DatePickerView
import app.onboarding.OnboardingEvent
import app.onboarding.OnboardingStep
import app.onboarding.toolbar.OnBoardingStepResult
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import javax.inject.Inject
import org.threeten.bp.LocalDate

/**
 * Special event date step of the weight-loss flow: the date starts at today, cannot go earlier,
 * and is handed to the flow as the step's result.
 */
class SpecialEventDatePresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingStepPresenter<DatePickerView>() {

    private var date: LocalDate = LocalDate.now()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showMinDate(LocalDate.now())
        viewState.showSpecialEventDate(date)
    }

    fun onDateSelected(date: LocalDate) {
        this.date = date
        viewState.showSpecialEventDate(date)
    }

    fun onContinueClicked() {
        trackEventUseCase.execute(OnboardingEvent.resultSet(OnboardingStep.SPECIAL_EVENT_DATE))
        viewState.showResult(OnBoardingStepResult.Result(date))
    }
}
