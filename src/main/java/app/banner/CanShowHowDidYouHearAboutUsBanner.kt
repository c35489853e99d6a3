/*
 * Allows the how-did-you-hear-about-us banner for Russian-language devices in RU that have not
 * shown it yet and whose install time falls in a fixed window. buildUseCase combines locale,
 * country and the stored shown-at flag; isWithinPromoPeriod checks the SdkSettings time against
 * inclusive bounds.
 */
package app.banner

import app.common.KeyValueStore
import app.display.SdkSettings
import app.installation.CountryCodeProvider
import app.util.time.DateTimeUtils
import banner.interactor.CanShowBannerUseCase
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class CanShowHowDidYouHearAboutUsBanner(
    private val keyValueStorage: KeyValueStore,
    private val installationService: SdkSettings,
    private val getCountryCodeUseCase: CountryCodeProvider,
) :
    CanShowBannerUseCase() {

    private fun getInstallationDateTime(): LocalDateTime {
        val epochMillis = installationService.lastUpdated
        // A lastUpdated of 0 falls back to the current time, so the window then tests now instead.
        return if (epochMillis == 0L) LocalDateTime.now()
        else DateTimeUtils.fromEpochMillis(epochMillis)
    }

    override suspend fun buildUseCase(param: Param): Boolean {
        val locale = Locale.getDefault()
        // Country comes from CountryCodeProvider, defaulting to the locale's country; case is
        // ignored, so "ru" matches.
        val isRuCountry = "RU".equals(getCountryCodeUseCase.executeOrDefault(Unit, defaultValue = locale.country), ignoreCase = true)
        val isRuLanguage = "RU".equals(locale.language, ignoreCase = true)
        // Any non-null value under this key suppresses the banner.
        val shownAt = keyValueStorage.getValue("how_did_u_hear_about_us_shown_at")
        return isRuLanguage &&
            isRuCountry &&
            shownAt == null &&
            isWithinPromoPeriod()
    }

    fun isWithinPromoPeriod(): Boolean {
        val installationDate = getInstallationDateTime()

        val lowerBound = LocalDate.of(2025, 5, 1).atStartOfDay()
        // LocalTime.MAX makes the upper bound the day's last nanosecond, so both ends are
        // inclusive.
        val upperBound = LocalDate.of(2025, 8, 31).atTime(LocalTime.MAX)

        return !installationDate.isBefore(lowerBound) && !installationDate.isAfter(upperBound)
    }
}
