/*
 * Drives the onboarding step where the user picks a cycle length. On first attach it sends the
 * allowed range of 21 to 56 to the view and shows the cycle length stored in the profile. Picker
 * changes only update the in-memory value and echo it back to the view. Next saves that value, and
 * Skip saves 28; each tracks a "Cycle" event and moves the flow forward. Back emits BackResult
 * without saving anything.
 */
package com.gartavio.womancalendar.onboarding.step.cyclelength.mvp

import analytics.TrackEventUseCase
import analytics.events.UserPropertiesEvent
import cyclelengthview.CycleLengthView
import moxy.InjectViewState
import moxy.MvpPresenter
import stepresult.StepResult as OnBoardingStepResult
import onboarding7.Profile
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import analytics.TrackEvent
import javax.inject.Inject

@InjectViewState
class CycleLengthPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val saveProfileUseCase: SaveProfileUseCase
) : MvpPresenter<CycleLengthView>() {

    /**
     * Holds the picker's value between onFirstViewAttach, onCycleLengthChanged and the Next or
     * Skip handlers; the 0 is replaced when the view first attaches.
     */
    private var cycleLength: Int = 0

    /**
     * Fetches the profile again on each read instead of caching it, and throws if the use case
     * returns null.
     */
    private val profile: Profile
        get() {
            val profile = getProfileUseCase.execute(null, null)
            if (profile != null) {
                return profile
            } else {
                throw RuntimeException("Profile is null")
            }
        }

    /**
     * Persists first and then reports a user-properties event tagged with the profile's uuid; if
     * the profile lookup throws, the save call has already been issued.
     */
    private fun saveCycleLength() {
        val params = SaveProfileUseCase.UpdateUserParams().newBuilder()
            .setCycleLength(cycleLength)
            .build()
        saveProfileUseCase.execute(params, null)

        val event = UserPropertiesEvent.UserPropertiesBuilder()
            .setUuid(profile.uuid)
            .setCycleLength(cycleLength)
            .build()
        trackEventUseCase.execute(event, null)
    }

    private fun trackCycleEvent(action: String) = trackEventUseCase.execute(
        TrackEvent("Cycle", action),
        null
    )

    fun onBackClicked() {
        viewState.onStepResult(OnBoardingStepResult.BackResult)
    }

    fun onNextClicked() {
        saveCycleLength()
        trackCycleEvent("Set")
        viewState.onStepResult(OnBoardingStepResult.NextResult)
    }

    /**
     * Nothing is persisted here; the value reaches storage only through Next or Skip.
     */
    fun onCycleLengthChanged(value: Int) {
        cycleLength = value
        viewState.showCycleLength(cycleLength)
    }

    fun onSkipClicked() {
        // Skipping stores the default cycle length
        cycleLength = 28
        saveCycleLength()
        trackCycleEvent("Skip")
        viewState.onStepResult(OnBoardingStepResult.NextResult)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The range is set before the first value is shown.
        viewState.setCycleLengthRange(21, 56)

        cycleLength = profile.cycleLength
        viewState.showCycleLength(cycleLength)
    }
}
