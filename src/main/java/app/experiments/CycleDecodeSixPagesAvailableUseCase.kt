/*
 * Supplies the six-page cycle decode split test to TrackSplitTestExposureUseCase, which receives
 * the storage and event tracker. The test group comes from GetValidationSplitTestGroupUseCase.
 * From that group this class builds the test name, a user-properties event and a
 * CycleDecodeSixPagesTest exposure event.
 */
package app.experiments

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.experiments2.CycleDecodeSixPagesTest
import app.splittest.TrackSplitTestExposureUseCase
import storage.Storage
import javax.inject.Inject

/**
 * Service that determines if new 6 pages cycle decode is available.
 */
class CycleDecodeSixPagesAvailableUseCase @Inject constructor(
  keyValueStorage: Storage,
  trackEventUseCase: TrackEventUseCase,
  private val getValidationSplitTestGroupUseCase: GetValidationSplitTestGroupUseCase
) : TrackSplitTestExposureUseCase(
  keyValueStorage = keyValueStorage,
  trackEventUseCase = trackEventUseCase
) {

  /**
   * This is returned as testName, and it differs from the "cycle_decode_six_pages" name that
   * CycleDecodeSixPagesTest carries.
   */
  private val experimentKey: String = "experiment.is_cycle_decode_six_pages_available_2026q4"

  /**
   * The user-properties event holds only the six-page split flag for the given group.
   */
  override fun createTestGroupEvent(testGroup: Boolean): UserPropertiesEvent {
    return UserPropertiesEvent.builder()
      .withSplitCycleDecodeSixPages(testGroup)
      .build()
  }

  override val testName: String get() = experimentKey

  /**
   * This is a getter, so each read calls the validation use case again, and its Boolean? type lets
   * the group be null.
   */
  override val testGroup: Boolean? get() = getValidationSplitTestGroupUseCase.execute(Unit, null)

  /**
   * The exposure event carries the group as its test value.
   */
  override fun createExposureEvent(testGroup: Boolean): CycleDecodeSixPagesTest = CycleDecodeSixPagesTest(testGroup)
}
