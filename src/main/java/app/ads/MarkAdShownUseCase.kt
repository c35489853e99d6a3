package app.ads

import app.common.KeyValueStore
import app.common.SafeUseCase
import org.threeten.bp.LocalDateTime
import session.usecase.SessionFetchAction

/**
 * Stores the time an ad of the given type was shown, under the key that ShouldShowAdUseCase
 * reads: every interstitial type shares "ad_shown_time_Interstitial".
 */
class MarkAdShownUseCase(
  private val keyValueStorage: KeyValueStore,
  private val getSessionUseCase: SessionFetchAction
) : SafeUseCase<String, Unit>() {
  companion object {
    private const val AD_SHOWN_TIME_KEY = "ad_shown_time_"
    private val interstitialAdTypes = listOf("Edit Period Save", "Exit Analytics", "Exit Settings")
  }

  override fun execute(adType: String) {
    // The same labels that ShouldShowAdUseCase.AdSpec.Any counts as "Interstitial".
    val type = if (adType in interstitialAdTypes) "Interstitial" else adType
    keyValueStorage.setDateTime(AD_SHOWN_TIME_KEY + type, LocalDateTime.now())
  }
}
