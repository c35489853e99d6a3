/*
 * Runs the onboarding step where the user picks a period length. On first attach it sets the
 * picker range to 1 to 12 and shows the length stored in the profile. It keeps the latest picked
 * value in a field. Set or Skip saves that value to the profile, reports it as a user property and
 * a "Period" event, then moves to the next step. Back sends a back result without saving anything.
 */
package com.gartavio.womancalendar.onboarding.step.periodlength.mvp

import onboarding7.Profile
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import stepresult.StepResult as OnBoardingStepResult
import periodlengthview.PeriodLengthView
import moxy.MvpPresenter
import app.analytics.event.UserPropertiesEvent
import analytics.TrackEventUseCase
import analytics.TrackEvent
import javax.inject.Inject

class PeriodLengthPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase,
                            private val getProfileUseCase: GetProfileUseCase,
                            private val saveProfileUseCase: SaveProfileUseCase)
    : MvpPresenter<PeriodLengthView>() {

    /**
     * Starts at 0 and stays there until onFirstViewAttach reads the profile; after that it follows
     * every picker change.
     */
    private var periodLength: Int = 0

    /**
     * Throws when the use case returns null, so a missing profile makes first attach fail instead
     * of showing a default.
     */
    private fun getProfile(): Profile {
        return getProfileUseCase.execute(null, null)
            ?: throw RuntimeException("Profile is null")
    }

    /**
     * Reads the field instead of taking a parameter, so callers must set periodLength first; the
     * profile update carries only this one value.
     */
    private fun savePeriodLength() {
        val params = SaveProfileUseCase.UpdateUserParams().newBuilder()
            .setPeriodLength(periodLength)
            .build()
        saveProfileUseCase.execute(params, null)

        val trackEventParams = UserPropertiesEvent.builder()
            .withPeriodsLength(periodLength)
            .build()
        trackEventUseCase.trackWithDefault(trackEventParams, null)
    }

    private fun trackPeriodLength(action: String) {
        val trackEventParams = TrackEvent("Period", action)
        trackEventUseCase.execute(trackEventParams, null)
    }

    fun onBackClicked() {
        viewState.sendResult(OnBoardingStepResult.BackResult)
    }

    fun onSetClicked() {
        savePeriodLength()
        trackPeriodLength("Set")
        viewState.sendResult(OnBoardingStepResult.NextResult)
    }

    fun onPeriodLengthChanged(value: Int) {
        periodLength = value
        viewState.setPeriodLength(periodLength)
    }

    fun onSkipClicked() {
        // Skipping stores a fixed period length of 5 days
        periodLength = 5
        // Any value the user picked is overwritten before saving, so Skip never stores the
        // picker's choice.
        savePeriodLength()
        trackPeriodLength("Skip")
        viewState.sendResult(OnBoardingStepResult.NextResult)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The range is sent before the value so the picker already has its bounds when the stored
        // length arrives.
        viewState.setPeriodLengthRange(1, 12)
        periodLength = getProfile().periodLength
        viewState.setPeriodLength(periodLength)
    }
}
