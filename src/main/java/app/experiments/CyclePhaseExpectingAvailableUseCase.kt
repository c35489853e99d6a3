/*
 * Supplies one split test to the shared exposure-tracking base class. The group is not drawn here
 * but reused from the stored validation-split value, and the base receives a CyclePhaseTest
 * exposure event and a user-properties event built for that group.
 */
package app.experiments

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.experiments2.CyclePhaseTest
import app.splittest.TrackSplitTestExposureUseCase
import storage.Storage
import javax.inject.Inject

class CyclePhaseExpectingAvailableUseCase @Inject constructor(
  keyValueStorage: Storage,
  trackEventUseCase: TrackEventUseCase,
  private val getValidationSplitTestGroupUseCase: GetValidationSplitTestGroupUseCase
): TrackSplitTestExposureUseCase(keyValueStorage, trackEventUseCase) {

  private val experimentKey: String = "experiment.is_cycle_phase_on_today_you_are_expecting_available_2026q4"

  override val testName: String get() = experimentKey

  /**
   * Null while the validation split has no stored value.
   */
  override val testGroup: Boolean? get() {
    return getValidationSplitTestGroupUseCase.execute(Unit, null)
  }

  override fun createExposureEvent(testGroup: Boolean): CyclePhaseTest {
    return CyclePhaseTest(testGroup)
  }

  override fun createTestGroupEvent(testGroup: Boolean): UserPropertiesEvent {
    return UserPropertiesEvent.builder()
      .withSplitCyclePhaseOnTodayYouAreExpecting(testGroup)
      .build()
  }
}
