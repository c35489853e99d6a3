/*
 * Drives the onboarding step where the user picks a period length. On first attach it gives the
 * view a 1 to 12 range and shows the length read from the stored profile. setPeriodLength records
 * later picks and echoes them back to the view. Both onContinue and onFinish write the value
 * through saveProfile before tracking an onboarding event. The periodLength field is the state
 * these methods share, so the value saved is whatever was last stored in it.
 */
package com.gartavio.womancalendar.onboarding.app.step.periodLength.mvp

import javax.inject.Inject
import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import periodlength.PeriodLengthView
import onboarding7.Profile
import scope.ScopeResult

class PeriodLengthPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val saveProfileUseCase: SaveProfileUseCase
) : OnBoardingStepPresenter<PeriodLengthView>() {

    private var periodLength: Int = 0

    /**
     * Re-read from the use case on every access, not cached; a null result throws, so
     * onFirstViewAttach fails when no profile exists.
     */
    private val profile: Profile
        get() = getProfileUseCase.execute(null, null)
            ?: throw RuntimeException("Profile is null")

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val min = 1
        val max = 12
        viewState.setRange(min, max)

        periodLength = profile.periodLength
        viewState.showPeriodLength(periodLength)
    }

    override fun onFinish() {
        periodLength = 5
        saveProfile()
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.start(OnboardingStep.PERIOD_LENGTH),
            null
        )
        super.onFinish()
    }

    fun onContinue() {
        saveProfile()
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.create(OnboardingStep.PERIOD_LENGTH),
            null
        )
        viewState.completeStep(ScopeResult.Completed())
    }

    fun setPeriodLength(periodLength: Int) {
        // Stored without any check against the 1 to 12 range, and the next save uses it exactly as
        // given.
        this.periodLength = periodLength
        viewState.showPeriodLength(periodLength)
    }

    /**
     * Only the period length goes into the update params, and the same value is then reported as a
     * user property.
     */
    private fun saveProfile() {
        val profile = SaveProfileUseCase.UpdateUserParams().newBuilder()
            .setPeriodLength(periodLength)
            .build()
        saveProfileUseCase.execute(profile, null)

        val event = UserPropertiesEvent.builder()
            .withPeriodsLength(periodLength)
            .build()
        trackEventUseCase.trackWithDefault(event, null)
    }
}
