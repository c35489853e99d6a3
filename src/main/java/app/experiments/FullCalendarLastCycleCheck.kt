/*
 * Decides once whether the full-calendar-last-cycle feature is on, with no app version gate. A
 * stored answer wins. A disabled remote split test gives false without saving. Otherwise a coin
 * flip is saved, reported as an onboarding custom calendar user property and as a split-test
 * event, and returned.
 */
package app.experiments

import analytics.events.UserPropertiesEvent
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.experiment.OnboardingCustomCalendarFlag
import app.splittest.SplitTestChecker
import kotlin.random.Random
import usecase.SafeUseCase

class FullCalendarLastCycleCheck(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestChecker,
) : SafeUseCase<Any?, Boolean>() {

    override fun execute(params: Any?): Boolean {
        // A fresh value is drawn on every call, but it only matters when the else branch runs;
        // after that the stored value is returned instead.
        var isFullCalendarLastCycleFeatureAvailable = Random.nextBoolean()
        val splitTest = OnboardingCustomCalendarFlag(isFullCalendarLastCycleFeatureAvailable)
        return when {
            keyValueStorage.hasKey(IS_FULL_CALENDAR_LAST_CYCLE_FEATURE_AVAILABLE) -> {
                keyValueStorage.getBoolean(IS_FULL_CALENDAR_LAST_CYCLE_FEATURE_AVAILABLE, false)
            }
            !remoteSplittingManager.isEnabled(splitTest.testName) -> {
                false
            }
            else -> {
                // The value is saved first, so repeat calls land in the hasKey branch.
                keyValueStorage.setBoolean(IS_FULL_CALENDAR_LAST_CYCLE_FEATURE_AVAILABLE, isFullCalendarLastCycleFeatureAvailable)
                trackEventUseCase.execute(
                    UserPropertiesEvent.builder().setOnboardingCustomCalendarTest(isFullCalendarLastCycleFeatureAvailable).build()
                )
                trackEventUseCase.execute(splitTest)
                isFullCalendarLastCycleFeatureAvailable
            }
        }
    }

    companion object {
        private const val IS_FULL_CALENDAR_LAST_CYCLE_FEATURE_AVAILABLE = "experiment.is_full_calendar_last_cycle_available_2025q4"
    }
}
