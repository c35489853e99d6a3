package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class Christmas2024: Campaign() {
    override val names = listOf("Christmas")

    override val countries = listOf<String>()

    override val languages = listOf<String>()

    override val start = LocalDate.of(2024, 12, 16).atStartOfDay()

    /**
     * Runs 16 to 27 December 2024 inclusive, the same window ChristmasCampaign uses for 2025.
     */
    override val end = LocalDate.of(2024, 12, 27).atTime(LocalTime.MAX)

    /**
     * Empty lists with both flags true make this apply to every country and language.
     */
    override val isExcludeCountries = true

    override val isExcludeLanguages = true

    override val reminderDates = listOf(
        LocalDate.of(2024, 12, 16),
        LocalDate.of(2024, 12, 20),
        LocalDate.of(2024, 12, 25),
    )

    /**
     * Start of the first reminder date, which is also the start of the campaign.
     */
    val reminderDate: LocalDateTime
        get() = reminderDates.first().atStartOfDay()

    val endDate: LocalDateTime
        get() = end
}
