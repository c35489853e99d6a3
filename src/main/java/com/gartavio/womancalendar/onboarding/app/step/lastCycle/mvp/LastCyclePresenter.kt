/*
 * Holds the chosen date in lastCycleDate, which the profile's birthDate field both seeds and
 * receives: first attach reads it, each pick replaces it and echoes it to the view, and continue
 * writes it back, tracks the step, then moves on through the base's onNext.
 */
package com.gartavio.womancalendar.onboarding.app.step.lastCycle.mvp

import javax.inject.Inject
import app.content2.TrackEventUseCase
import app.onboarding.lastcycle2.LastCycleDateView
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.UpdateUserUseCase
import app.dradario.UserProfile
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import org.threeten.bp.LocalDate

/**
 * The last-cycle-date step: shows the date saved in the profile (today if none), keeps the date
 * the user picks, and on continue saves it to the profile and finishes the step.
 */
class LastCyclePresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val saveProfileUseCase: UpdateUserUseCase
) : OnBoardingStepPresenter<LastCycleDateView>() {

    /**
     * Today until first attach replaces it.
     */
    private var lastCycleDate: LocalDate = LocalDate.now()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A missing profile throws here through requireProfile; a profile without birthDate falls
        // back to today.
        lastCycleDate = requireProfile().birthDate ?: LocalDate.now()
        viewState.showLastCycleDate(lastCycleDate)
    }

    fun onLastCycleDateSelected(date: LocalDate) {
        lastCycleDate = date
        viewState.showLastCycleDate(date)
    }

    fun onContinueClicked() {
        val params = UpdateUserUseCase.UpdateUserParams().newBuilder()
            .setBirthDate(lastCycleDate)
            .build()
        saveProfileUseCase.execute(params, null)
        trackEventUseCase.executeOrDefault(OnboardingEvent.set(OnboardingStep.LAST_CYCLE), null)
        // Runs after saving and tracking, so both are issued before the step is left.
        onNext()
    }

    private fun requireProfile(): UserProfile =
        getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile is null")
}
