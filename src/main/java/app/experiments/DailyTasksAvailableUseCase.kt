/*
 * Supplies the pre-pregnancy daily tasks split test to the shared exposure-tracking base class.
 * Entry is gated on a complete profile, and the group comes from a fresh coin flip. The base
 * receives a DailyTasksPrePregnancyTest exposure event and a user-properties event for that group.
 */
package app.experiments

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.experiments2.DailyTasksPrePregnancyTest
import app.onboarding4.GetProfileUseCase
import onboarding7.Profile
import app.splittest.TrackSplitTestExposureUseCase
import kotlin.random.Random
import storage.Storage
import javax.inject.Inject

/**
 * Service that determines if daily tasks for pre-pregnancy are available.
 */
class DailyTasksAvailableUseCase @Inject constructor(
  keyValueStorage: Storage,
  trackEventUseCase: TrackEventUseCase,
  private val getProfileUseCase: GetProfileUseCase
) : TrackSplitTestExposureUseCase(
  keyValueStorage = keyValueStorage,
  trackEventUseCase = trackEventUseCase
) {

  private val experimentKey: String = "experiment.is_daily_tasks_pre_pregnancy_available_2026q3"

  override val testName: String get() = experimentKey

  /**
   * A missing profile counts as not enabled, because null == true is false.
   */
  override val isTestEnabled: Boolean get() {
    val profile: Profile? = getProfileUseCase.execute(null)
    return profile?.isComplete() == true
  }

  override fun createExposureEvent(testGroup: Boolean): DailyTasksPrePregnancyTest = DailyTasksPrePregnancyTest(testGroup)

  override fun createTestGroupEvent(testGroup: Boolean): UserPropertiesEvent {
    return UserPropertiesEvent.builder()
      .withSplitDailyTasksPrePregnancy(testGroup)
      .build()
  }

  override val testGroup: Boolean? get() {
    // The group is whatever Random.nextBoolean() returns. The profile only gates entry.
    return Random.nextBoolean()
  }
}
