/*
 * Models a dated promotion that can tell whether a moment lies inside its window and whether a
 * country and language pair is targeted. Subclasses supply only data, and the companion list holds
 * one instance of each, which callers can filter with isActive and appliesTo.
 */
package app.promo2

import app.sale.ReminderProvider
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

abstract class Campaign: ReminderProvider {
    abstract val names: List<String>
    abstract val countries: List<String>
    abstract val languages: List<String>
    abstract val start: LocalDateTime
    abstract val end: LocalDateTime

    // When true, [countries] lists excluded countries; otherwise the only included ones.
    abstract val isExcludeCountries: Boolean

    // When true, [languages] lists excluded languages; otherwise the only included ones.
    abstract val isExcludeLanguages: Boolean

    /**
     * Compares names, countries, the country rule, start, end and reminder dates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Campaign) return false

        return countries == other.countries &&
                start == other.start &&
                end == other.end &&
                isExcludeCountries == other.isExcludeCountries &&
                names == other.names &&
                reminderDates == other.reminderDates
    }

    /**
     * Uses only the concrete class, so every instance of one subclass has the same hash.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    /**
     * Gives the end of the first reminder's day, or falls back to end when the reminder dates are
     * null or empty.
     */
    val firstDayEnd: LocalDateTime
        get() = reminderDates?.firstOrNull()?.atTime(LocalTime.MAX) ?: end

    /**
     * Both bounds are inclusive, so a time equal to end still counts as active.
     */
    fun isActive(now: LocalDateTime): Boolean {
        return !now.isBefore(start) && !now.isAfter(end)
    }

    fun appliesTo(countryCode: String, languageCode: String): Boolean {
        return matchesLanguage(languageCode) && matchesCountry(countryCode)
    }

    /**
     * In excluding mode an empty list matches every code; in including mode an empty list matches
     * none.
     */
    private fun matchesCountry(countryCode: String): Boolean {
        if (isExcludeCountries) {
            return countryCode !in countries
        }
        return countryCode in countries
    }

    private fun matchesLanguage(languageCode: String): Boolean {
        if (isExcludeLanguages) {
            return languageCode !in languages
        }

        return languageCode in languages
    }

    companion object {
        val campaigns = listOf(
            BlackFridayCampaign(),
            ChristmasCampaign(),
            NewYearCampaign(),
            OrthodoxChristmasCampaign(),
            ValentinesCatsCampaign(),
            MarchEightCampaign(),
            RamadanCampaign(),
            CatholicEasterCampaign(),
            EidAlFitrCampaign(),
            OrthodoxEasterCampaign(),
            SummerSunCampaign(),
            SummerFruitsCampaign(),
            HalloweenCampaign(),
            AutumnSaleCampaign(),
        )
    }
}
