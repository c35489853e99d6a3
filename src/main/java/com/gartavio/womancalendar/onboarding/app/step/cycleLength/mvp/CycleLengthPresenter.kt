/*
 * Drives the cycle-length onboarding step. On first attach it gives the view the 21–56 range and
 * the profile's stored cycle length, and after that it copies every value the view reports into
 * the cycleLength field. Choosing next saves that field to the profile, tracks user properties and
 * a "set" event, and completes with the length. Finishing the step instead overwrites the field
 * with 28 before the same save, then tracks a "skip" event. getProfile throws when no profile
 * exists, so attaching and saving both need one.
 */
package com.gartavio.womancalendar.onboarding.app.step.cycleLength.mvp

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import cyclelength.CycleLengthView
import app.analytics.event.UserPropertiesEvent
import onboarding7.Profile
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import scope.ScopeResult
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import javax.inject.Inject

class CycleLengthPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val saveProfileUseCase: SaveProfileUseCase
) : OnBoardingStepPresenter<CycleLengthView>() {

    /**
     * Holds the length the user is editing; it stays 0 only until onFirstViewAttach loads the
     * profile value.
     */
    private var cycleLength = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setRange(MIN_VALUE, MAX_VALUE)
        cycleLength = getProfile().cycleLength
        viewState.setCycleLength(cycleLength)
    }

    /**
     * Throws rather than returning null, so callers read profile fields without null checks.
     */
    private fun getProfile(): Profile {
        return getProfileUseCase.executeOrDefault(null, null)
            ?: throw RuntimeException("Profile is null")
    }

    private fun saveCycleLength() {
        val saveProfileParamsBuilder = SaveProfileUseCase.UpdateUserParams().newBuilder()
            .setCycleLength(cycleLength)
        saveProfileUseCase.executeOrDefault(saveProfileParamsBuilder.build(), null)

        // The profile is fetched again after the save only to read periodLength for the event; the
        // cycle length is taken from the field.
        val profile = getProfile()
        val event = UserPropertiesEvent.builder()
            .withPeriodsLength(profile.periodLength)
            .withCycleLength(cycleLength)
            .build()
        trackEventUseCase.trackWithDefault(event, null)
    }

    override fun onFinish() {
        // Skipping the step stores the default 28-day cycle
        cycleLength = 28
        saveCycleLength()

        trackEventUseCase.trackWithDefault(OnboardingEvent.skip(OnboardingStep.CYCLE_LENGTH), null)
        // The base onFinish runs only after the default has been saved and the skip has been
        // tracked.
        super.onFinish()
    }

    /**
     * Saves and tracks before the view gets the result, so the completed value matches what was
     * stored.
     */
    fun onNextClicked() {
        saveCycleLength()
        trackEventUseCase.trackWithDefault(OnboardingEvent.set(OnboardingStep.CYCLE_LENGTH), null)
        viewState.showResult(ScopeResult.Completed(cycleLength))
    }

    /**
     * The value is stored exactly as the view reports it; nothing here clamps it to
     * MIN_VALUE..MAX_VALUE.
     */
    fun onCycleLengthChanged(cycleLength: Int) {
        this.cycleLength = cycleLength
        viewState.setCycleLength(cycleLength)
    }

    companion object {
        private const val MIN_VALUE = 21
        private const val MAX_VALUE = 56
    }
}
