/*
 * Holds the date chosen on the last-cycle onboarding step and mirrors every change to the view. On
 * first attach it loads the profile, seeds the date from it or from today, and shows it.
 * setLastCycleDate replaces the date and shows it again. onNext sends a profile update, logs an
 * analytics event and reports NextResult, while onBack reports BackResult.
 */
package com.gartavio.womancalendar.onboarding.step.lastcycle.mvp

import analytics.TrackEvent
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import lastcycle.LastCycleDateView
import moxy.MvpPresenter
import onboarding7.Profile
import stepresult.StepResult as OnBoardingStepResult
import org.threeten.bp.LocalDate
import analytics.TrackEventUseCase
import javax.inject.Inject

class LastCycleDatePresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val saveProfileUseCase: SaveProfileUseCase
) : MvpPresenter<LastCycleDateView>() {
    /**
     * Defaults to today; onFirstViewAttach overwrites it before the view is shown anything.
     */
    private var lastCycleDate: LocalDate = LocalDate.now()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val profile = requireProfile()
        lastCycleDate = profile.lastCycleDate ?: LocalDate.now()
        viewState.showLastCycleDate(lastCycleDate)
    }

    /**
     * Throws when the use case returns null, so this step cannot start without a stored profile.
     */
    private fun requireProfile(): Profile =
        getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile is null")

    fun onBack() {
        viewState.showResult(OnBoardingStepResult.BackResult)
    }

    private fun trackLastCycleSet() {
        trackEventUseCase.execute(TrackEvent("Last", "Set"), null)
    }

    fun onNext() {
        val params = SaveProfileUseCase.UpdateUserParams()
            .newBuilder().setBirthDate(lastCycleDate).build()
        saveProfileUseCase.execute(params, null)
        trackLastCycleSet()
        viewState.showResult(OnBoardingStepResult.NextResult)
    }

    fun setLastCycleDate(lastCycleDate: LocalDate) {
        this.lastCycleDate = lastCycleDate
        viewState.showLastCycleDate(lastCycleDate)
    }

    companion object
}
