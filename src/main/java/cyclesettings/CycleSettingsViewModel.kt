/*
 * Backs a settings screen for either cycle length or period length, chosen by the constructor's
 * type, through an Orbit container whose start-up block reads the profile into the auto flag and
 * the length. Screen events come in through the public on- methods, each run as an Orbit intent
 * that reduces state and may post a side effect such as an alert or a picker. A new length, or
 * switching auto on when that changes the length, goes to applyCycleChanges. That Rx chain clears
 * predicted cycles and the forecast, runs the reminder use case twice, may schedule a cycle sync,
 * then refreshes widgets. Its subscriptions live in one CompositeDisposable that is disposed when
 * the view model is cleared.
 */
package cyclesettings

import app.profile.interactor.UpdateUserUseCase
import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.cycle4.ClearPredictedCyclesUseCase as RemovePredictedCyclesUseCase
import app.cycle4.SyncCycleUpdatesUseCase
import app.cycle.interactor.UpdateAutoLengthsUseCase
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import app.elsator.ClearForecastUseCase
import androidx.lifecycle.ViewModel
import analytics.CustomEvent
import cycleevent.CycleEvent
import cycleevent.CycleSource as FeatureToggleSource
import app.analytics5.AnalyticsEvent as Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.withContext
import onboarding7.Profile
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import app.reminder.interactor.DeleteReminderUseCase
import restriction.AddRestrictionActionUseCase
import settings.cycle.CycleLengthSetting
import app.widget.WidgetUpdater as WidgetUpdateManager

class CycleSettingsViewModel(
    private val type: CycleLengthSetting,
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val widgetUpdateManager: WidgetUpdateManager,
    private val updateReminderDateUseCase: DeleteReminderUseCase,
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase,
    private val removePredictedCyclesUseCase: RemovePredictedCyclesUseCase,
    private val clearForecastUseCase: ClearForecastUseCase,
    private val scheduleSyncCycleUpdateUseCase: SyncCycleUpdatesUseCase,
    private val updateAutoLengthsUseCase: UpdateAutoLengthsUseCase
) : ViewModel(), ContainerHost<CycleSettingsState, CycleSettingsIntent> {

    /**
     * Collects every subscription made by applyCycleChanges so that onCleared can dispose them all
     * at once.
     */
    private val disposables = CompositeDisposable()

    override val container = container<CycleSettingsState, CycleSettingsIntent>(
        initialState = CycleSettingsState(type)
    ) {
        // loadProfile throws on a null profile, so no fallback state is set here.
        val profile = loadProfile()
        reduce {
            state.copy(
                isAuto = isEnabled(profile),
                length = selectLength(profile)
            )
        }
    }

    fun onLengthClicked() = intent {
        // While auto prediction is on, the length is computed, so a tap offers to turn auto off
        // instead of opening the picker; the alert's visibility is also kept in state.
        if (state.isAuto) {
            postSideEffect(CycleSettingsIntent.ShowTurnOffAlert)
            reduce {
                state.copy(
                    isTurnOffAlertVisible = true
                )
            }
        } else {
            // With no stored length, the picker opens at the setting's minimum, type.minLength.
            postSideEffect(CycleSettingsIntent.ShowLengthPicker(state.length ?: type.minLength))
        }
    }

    fun onSmartPredictionsChanged(isAuto: Boolean) = intent {
        // A toggle to the current value is ignored, so the profile save and the analytics event
        // run only on a real change.
        if (state.isAuto == isAuto) return@intent

        // State changes first, so the switch shows the new value before the IO work ends.
        reduce { state.copy(isAuto = isAuto) }

        // Runs on the IO dispatcher and returns whether recalculating the lengths changed
        // anything; turning auto off always yields false here.
        val isLengthChanged = withContext(Dispatchers.IO) {
            val saveProfileBuilder = SaveProfileUseCase.UpdateUserParams().newBuilder()
            val builder = UserPropertiesEvent.builder()
            when (type) {
                CycleLengthSetting.CYCLE -> {
                    saveProfileBuilder.setCycleAutoPredictions(isAuto)
                    builder.withCyclePredictionType(isAuto)
                }
                CycleLengthSetting.PERIOD -> {
                    saveProfileBuilder.setPeriodAutoPredictions(isAuto)
                    builder.withPeriodPredictionType(isAuto)
                }
            }
            saveProfileUseCase.execute(saveProfileBuilder.build(), null)

            trackEvent(builder.build())
            // The two flags choose which length to recompute: (true, false) for CYCLE and (false,
            // true) for PERIOD.
            val param = UpdateAutoLengthsUseCase.Param(
                type == CycleLengthSetting.CYCLE,
                type == CycleLengthSetting.PERIOD
            )
            if (isAuto) {
                updateAutoLengthsUseCase.execute(param, false)
            } else {
                false
            }
        }
        // Only a changed length reloads the profile and reruns the clean-up chain; beforeUpdate is
        // already complete because the profile was saved above, and the callback does nothing.
        if (isLengthChanged) {
            reduce { state.copy(length = selectLength(loadProfile())) }
            applyCycleChanges(type == CycleLengthSetting.CYCLE, Completable.complete()) { }
        }
    }

    fun onTurnOffAlertDismissed() = intent {
        reduce {
            state.copy(
                isTurnOffAlertVisible = false
            )
        }
    }

    fun onTurnOffConfirmed() = intent {
        reduce {
            state.copy(
                isTurnOffAlertVisible = false
            )
        }
        // The alert is hidden first, then the same path as the switch runs with auto set to false.
        onSmartPredictionsChanged(false)
    }

    fun onLengthChanged(length: Int) = intent {
        reduce { state.copy(length = length) }

        val saveProfileBuilder = UpdateUserUseCase.UpdateUserParams().newBuilder()
        val builder = UserPropertiesEvent.builder()
        // Each branch of the when assigns customEvent, which the compiler requires before the
        // event can be read in the callback below.
        val customEvent: Event
        when (type) {
            CycleLengthSetting.CYCLE -> {
                saveProfileBuilder.setCycleLength(length)
                builder.withCycleLength(length)
                customEvent = CycleEvent("Cycle", FeatureToggleSource.SETTINGS.value)
            }
            CycleLengthSetting.PERIOD -> {
                saveProfileBuilder.setPeriodLength(length)
                builder.withPeriodsLength(length)
                customEvent = CustomEvent("Period")
            }
        }
        trackEvent(builder.build())
        // Wrapping the save makes it the first step of applyCycleChanges, run on the IO scheduler
        // rather than in the intent.
        val saveRxCompletable = Completable.fromCallable { saveProfileUseCase.executeRaw(saveProfileBuilder.build()) }

        // The restriction action and the second event run only after the whole chain succeeds, on
        // the main thread.
        applyCycleChanges(type == CycleLengthSetting.CYCLE, saveRxCompletable) {
            addRestrictionActionUseCase.execute(null, null)
            trackEvent(customEvent)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun loadProfile() = getProfileUseCase.execute(null, null)
        ?: throw RuntimeException("Profile can't be null")

    private fun selectLength(
        profile: Profile,
    ): Int = when (type) {
        CycleLengthSetting.CYCLE -> profile.cycleLength
        CycleLengthSetting.PERIOD -> profile.periodLength
    }

    private fun isEnabled(
        profile: Profile
    ): Boolean = when (type) {
        CycleLengthSetting.CYCLE -> profile.isAutoCycleLength
        CycleLengthSetting.PERIOD -> profile.isAutoPeriodLength
    }


    private fun trackEvent(event: Event) {
        trackEventUseCase.trackWithDefault(event, null)
    }

    /**
     * Order matters: beforeUpdate must finish before predictions and the forecast are cleared,
     * then the reminder use case runs with 0 and then 1, then the optional sync runs. The chain
     * subscribes on IO and reports on the main thread, and any error stops the remaining steps and
     * goes to logError, which skips the widget refresh and onComplete.
     */
    private fun applyCycleChanges(
        isCycleLengthChanged: Boolean,
        beforeUpdate: Completable,
        onComplete: () -> Unit
    ) {
        disposables.add(
            beforeUpdate
                .andThen(Completable.fromCallable { emitRemovePredictedCycles() })
                .andThen(Completable.fromCallable { emitClearForecast() })
                .andThen(updateReminderDateUseCase.execute(0))
                .andThen(updateReminderDateUseCase.execute(1))
                .andThen(scheduleCycleSync(isCycleLengthChanged))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ completeUpdate(onComplete) }, ::logError)
        )
    }

    /**
     * Only a cycle-length change schedules the sync; for a period change this returns an already
     * complete Completable. rxCompletable adapts the suspending execute to the chain.
     */
    private fun scheduleCycleSync(isCycleLengthChanged: Boolean) =
        if (!isCycleLengthChanged) {
            Completable.complete()
        } else {
            rxCompletable {
                scheduleSyncCycleUpdateUseCase.execute(false)
            }
        }

    private fun emitRemovePredictedCycles() {
        removePredictedCyclesUseCase.executeOrDefault(null, Unit)
    }

    private fun emitClearForecast() {
        clearForecastUseCase.execute(Unit, Unit)
    }

    /**
     * Widgets refresh before the caller's callback runs.
     */
    private fun completeUpdate(onComplete: () -> Unit) {
        widgetUpdateManager.updateAllWidgets()
        onComplete.invoke()
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

}
