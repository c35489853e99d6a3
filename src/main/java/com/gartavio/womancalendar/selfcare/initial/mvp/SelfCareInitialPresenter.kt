/*
 * Shows the stored profile's birth year, cycle length and goal, and handles edits to them. Each
 * edit click logs a click event and asks the view for a picker with fixed bounds. Each save writes
 * one field through the update-user use case and logs a user-properties event and a second event.
 * It then rereads the profile and shows it again. Only a cycle-length save also clears predicted
 * cycles and the forecast and schedules a cycle sync, inside a presenter-scoped coroutine.
 */
package com.gartavio.womancalendar.selfcare.initial.mvp

import analytics.TrackEventUseCase
import app.cycle4.ClearPredictedCyclesUseCase as RemovePredictedCyclesUseCase
import app.cycle4.SyncCycleUpdatesUseCase
import cycleevent.CycleEvent
import cycleevent.CycleSource
import settings.analytics.AnalyticsSource as GoalEditSource
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.Year
import onboarding7.Profile
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import selfcare.screen.CustomizeSelfCareScreen as ClickEvent
import app.branotix.BranoTixView as SelfCareInitialView
import app.analytics.events2.BirthdateChangedEvent as SettingEvent
import app.analytics.events2.ChangeSource as SettingSource
import app.elsator.ClearForecastUseCase
import app.analytics.event.UserPropertiesEvent
import javax.inject.Inject

class SelfCareInitialPresenter @Inject constructor(
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val removePredictedCyclesUseCase: RemovePredictedCyclesUseCase,
    private val clearForecastUseCase: ClearForecastUseCase,
    private val scheduleSyncCycleUpdateUseCase: SyncCycleUpdatesUseCase
) : MvpPresenter<SelfCareInitialView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val profile = getProfile()
        viewState.showBranoTix(profile.yearOfBirth, profile.cycleLength, profile.goal)
    }

    fun onCycleLengthClick() {
        trackEventUseCase.execute(
            ClickEvent("Cycle length"),
            null
        )

        // Passes the stored length as the current value, with 21 and 56 as the bounds; a stored 28
        // opens preselected between them.
        viewState.showCycleLengthRange(getProfile().cycleLength, 21, 56)
    }

    /**
     * Throws instead of returning null, so attach, both picker clicks and both saves fail loudly
     * when no profile is stored.
     */
    private fun getProfile(): Profile {
        return getProfileUseCase.execute(null)
            ?: throw RuntimeException("Profile can't be null")
    }

    fun saveCycleLength(cycleLength: Int) {
        val params = SaveProfileUseCase
            .UpdateUserParams()
            .newBuilder()
            .setCycleLength(cycleLength)
            .build()

        saveProfileUseCase.execute(params, null)
        // Launched without waiting, so logging and the redisplay below run before the predicted
        // data has been cleared.
        updateCycleRelatedData()

        val userPropertiesEventParams = UserPropertiesEvent.builder()
            .withCycleLength(cycleLength)
            .build()
        trackEventUseCase.execute(userPropertiesEventParams, null)
        trackEventUseCase.execute(
            CycleEvent("Cycle", CycleSource.SELF_CARE.value),
            null
        )
        // Rereads the profile rather than echoing cycleLength, so the view shows what the store
        // holds after the save.
        showProfileData()
    }

    private fun updateCycleRelatedData() {
        presenterScope.launch {
            // The sync is scheduled only after both clearing calls have returned, in this order.
            removePredictedCyclesUseCase.executeOrDefault(null, Unit)
            clearForecastUseCase.execute(Unit, Unit)
            scheduleSyncCycleUpdateUseCase.execute(false)
        }
    }

    fun showProfileData() {
        val profile = getProfile()
        viewState.showBranoTix(profile.yearOfBirth, profile.cycleLength, profile.goal)
    }

    fun onGoalClick() {
        trackEventUseCase.execute(
            ClickEvent("Goal"),
            null
        )
        // Only hands the view the self-care source for goal editing; this presenter never saves
        // the goal itself.
        viewState.showSource(GoalEditSource.SELF_CARE)
    }

    fun onYearOfBirthClick() {
        trackEventUseCase.execute(
            ClickEvent("Year of birth"),
            null
        )

        // With the current year Y, the view gets the stored year, then Y-70, Y-13 and Y-16 as the
        // remaining arguments.
        val now = Year.now()
        viewState.showBirthYearRange(
            getProfile().yearOfBirth,
            now.minusYears(70).value,
            now.minusYears(13).value,
            now.minusYears(16).value
        )
    }

    fun saveYearOfBirth(yearOfBirth: Int) {
        val params = SaveProfileUseCase
            .UpdateUserParams()
            .newBuilder()
            .setLutealPhase(yearOfBirth)
            .build()

        // Unlike saveCycleLength, this save does not clear predicted cycles or the forecast, nor
        // schedule a sync.
        saveProfileUseCase.execute(params, null)

        val userPropertiesEventParams = UserPropertiesEvent.builder()
            .withBirthdate(yearOfBirth)
            .build()
        trackEventUseCase.execute(userPropertiesEventParams, null)
        trackEventUseCase.execute(
            SettingEvent(SettingSource.SELF_CARE),
            null
        )
        showProfileData()
    }

    fun onCloseClick() {
        viewState.close()
    }
}
