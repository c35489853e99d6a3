/*
 * Hooks one split test into the shared exposure-tracking base class, taking its group from the
 * stored validation-split value instead of drawing one. It builds a DailyCheckinsPreviewTest
 * exposure event and a user-properties event for that group.
 */
package app.experiments

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.experiments2.DailyCheckinsPreviewTest
import app.splittest.TrackSplitTestExposureUseCase
import storage.Storage
import javax.inject.Inject

class DailyCheckinsAnotherPreviewAvailableUseCase @Inject constructor(
  keyValueStorage: Storage,
  trackEventUseCase: TrackEventUseCase,
  private val getValidationSplitTestGroupUseCase: GetValidationSplitTestGroupUseCase
): TrackSplitTestExposureUseCase(keyValueStorage, trackEventUseCase) {

  private val experimentKey: String = "experiment.is_daily_checkins_another_preview_available_2026q4"

  override val testName: String get() = experimentKey

  /**
   * Reads the same source as the other validation-driven experiments, so a user lands in the same
   * group across them; null until the validation key is stored.
   */
  override val testGroup: Boolean? get() {
    return getValidationSplitTestGroupUseCase.execute(Unit, null)
  }

  override fun createExposureEvent(testGroup: Boolean): DailyCheckinsPreviewTest {
    return DailyCheckinsPreviewTest(testGroup)
  }

  override fun createTestGroupEvent(testGroup: Boolean): UserPropertiesEvent {
    return UserPropertiesEvent.builder()
      .withSplitDailyCheckinsAnotherPreview(testGroup)
      .build()
  }
}
