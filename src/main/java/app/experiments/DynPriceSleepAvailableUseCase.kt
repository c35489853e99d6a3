/*
 * Decides whether the sleep dynamic pricing experiment is on and keeps the first decision in
 * storage. When installationService.price is at or below 7.36.1 the result is false. Otherwise a
 * stored value wins. If nothing is stored and the remote toggle enables the test, a coin flip is
 * stored and tracked; in every other case the result is false.
 */
package app.experiments

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.experiments2.DynPriceSleepTest
import app.experiments2.SplitTest
import app.session3.SdkSession
import app.splittest.SplitTestToggle
import app.version.AppVersion
import kotlin.random.Random
import storage.Storage
import usecase.ParamUseCase
import javax.inject.Inject

class DynPriceSleepAvailableUseCase @Inject constructor(
  private val keyValueStorage: Storage,
  private val trackEventUseCase: TrackEventUseCase,
  private val remoteSplittingManager: SplitTestToggle,
  private val installationService: SdkSession,
) : ParamUseCase<Unit, Boolean>() {

  override fun execute(param: Unit): Boolean {
    val experimentKey = "experiment.is_dyn_price_sleep_available_2026q3"
    // Drawn up front, so the DynPriceSleepTest event matches the value persisted below.
    var isAvailable: Boolean = Random.nextBoolean()
    val splitTest: SplitTest = DynPriceSleepTest(isAvailable)
    when {
      isInstalledBeforeMinVersion() -> isAvailable = false
      keyValueStorage.contains(experimentKey) -> {
        isAvailable = keyValueStorage.getBoolean(experimentKey, false)
      }
      // The only branch that stores a value. When the toggle is off, false is returned unsaved,
      // and a later enable draws anew.
      remoteSplittingManager.isSplitTestEnabled(splitTest.testName) -> {
        keyValueStorage.putBoolean2(experimentKey, isAvailable)
        trackEventUseCase.track(
          UserPropertiesEvent.builder()
            .withSplitDynPriceSleep(isAvailable)
            .build()
        )
        trackEventUseCase.track(splitTest)
      }
      else -> isAvailable = false
    }
    return isAvailable
  }

  private fun isInstalledBeforeMinVersion(): Boolean {
    // Exactly 7.36.1 yields true, so that version is excluded too.
    return installationService.price <= minVersion
  }

  private companion object {

    val minVersion: AppVersion = AppVersion.create(
      major = 7,
      minor = 36,
      patch = 1,
    )
  }
}
