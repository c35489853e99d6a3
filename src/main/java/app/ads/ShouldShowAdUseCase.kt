/*
 * Decides whether an ad described by an AdSpec may be shown. run returns false for a profile with
 * premium check enabled, for country code RU in any case, when too few days have passed since
 * onboarding, or while the stored time under the spec's key plus its interval is still in the
 * future. Otherwise it removes that stored time and returns true. A spec supplies the start delay
 * in days, the minimum gap in minutes and the type that forms the storage key.
 */
package app.ads

import app.common.KeyValueStore
import app.display.SdkSettings
import app.installation.CountryCodeProvider
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import org.threeten.bp.LocalDateTime
import usecase.UseCase
import javax.inject.Inject

class ShouldShowAdUseCase @Inject constructor(
  private val keyValueStorage: KeyValueStore,
  private val getProfileUseCase: GetUserUseCase,
  private val installationService: SdkSettings,
  private val getCountryCodeUseCase: CountryCodeProvider,
  private val getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase
) : UseCase<ShouldShowAdUseCase.AdSpec, Boolean>() {
  companion object {
    private const val versionThreshold = 87
    private const val AD_SHOWN_TIME_KEY = "ad_shown_time_"
    private const val AD_HIDE_TIME_KEY = "ad_hide_time_"
    @JvmField
    val excludedAdTypes = listOf("Edit Period Save", "Exit Analytics", "Exit Settings")
  }

  sealed class AdSpec(
    val type:String,
    val startIntervalInDays:Int,
    val intervalBetweenInMin:Int
  ) {
    data object Banner: AdSpec(startIntervalInDays = 2, intervalBetweenInMin =  60*24*3, type = "Calendar")
    data object Interstitial: AdSpec(startIntervalInDays = 2, intervalBetweenInMin =  60, type = "Interstitial")
    data object InterstitialEditPeriod: AdSpec(startIntervalInDays = 61, intervalBetweenInMin =  60, type = "Interstitial")
    /**
     * The excluded types map onto the Interstitial type and its 60-minute gap, so they share its
     * key. "Edit Period Save" waits 61 days and the others wait 2 days, and other types stay three
     * days (4320 minutes) apart.
     */
    data class Any(val adType:String) : AdSpec(
      type = if(adType in excludedAdTypes) "Interstitial" else adType,
      startIntervalInDays = if(adType == "Edit Period Save") 61 else 2,
      intervalBetweenInMin =  if(adType in excludedAdTypes) 60 else 60*24*3)
  }

  private fun isShownRecently(key: String, intervalBetweenInMin: Int): Boolean {
    val timeOfHiding = keyValueStorage.getValue(key) ?: return false
    // For example, a time stored at 10:00 with a 60-minute gap counts as recent at 10:30 but not
    // at 11:00.
    return timeOfHiding.plusMinutes(intervalBetweenInMin.toLong()).isAfter(LocalDateTime.now())
  }

  @Throws(ValidationException::class)
  override fun run(spec: AdSpec): Boolean {
    val user = getProfileUseCase.execute(null) ?: throw ValidationException("Profile not found")
    if (user.isPremiumCheckEnabled) return false
    val countryCode = getCountryCodeUseCase.executeCatching(Unit).getOrThrow()
    if (countryCode.equals("RU", true)) return false
    val daysSinceOnBoardingFinished = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)
    val startInterval = spec.startIntervalInDays
    // On builds with versionCode up to the threshold, InterstitialEditPeriod subtracts its start
    // interval first, so it needs 122 days instead of 61.
    val updatedDaysSinceOnBoardingFinished = if (installationService.versionCode <= versionThreshold && spec is AdSpec.InterstitialEditPeriod) {
      daysSinceOnBoardingFinished - startInterval
    } else {
      daysSinceOnBoardingFinished
    }
    if (updatedDaysSinceOnBoardingFinished < startInterval) return false
    // Interstitial types use the shown-time prefix and others use the hide-time prefix, so Banner
    // reads ad_hide_time_Calendar.
    val key = if (spec.type == "Interstitial") AD_SHOWN_TIME_KEY + spec.type else AD_HIDE_TIME_KEY + spec.type
    if (isShownRecently(key, spec.intervalBetweenInMin)) return false
    keyValueStorage.remove(key)
    return true
  }
}
