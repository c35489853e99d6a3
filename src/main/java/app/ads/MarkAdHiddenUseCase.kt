package app.ads

import app.common.KeyValueStore
import app.common.SafeUseCase
import org.threeten.bp.LocalDateTime

/**
 * Stores the time the user hid an ad of the given type, under the "ad_hide_time_" key that
 * ShouldShowAdUseCase reads for non-interstitial types.
 */
class MarkAdHiddenUseCase(private val keyValueStorage: KeyValueStore) : SafeUseCase<String, Unit>() {
  companion object {
    private const val AD_HIDE_TIME_KEY = "ad_hide_time_"
  }

  override fun execute(adType: String) {
    keyValueStorage.setDateTime(AD_HIDE_TIME_KEY + adType, LocalDateTime.now())
  }
}
