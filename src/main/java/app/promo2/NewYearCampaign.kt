/*
 * Sets up the New Year promotion from 2025-12-28 to the end of 2026-01-03, open to every country
 * and language.
 */
package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class NewYearCampaign: Campaign() {
    override val names = listOf("New Year")

    override val countries = listOf<String>()

    override val languages = listOf<String>()

    override val start = LocalDate.of(2025, 12, 28).atStartOfDay()

    /**
     * The window crosses into 2026, but isActive compares whole date-times, so this needs no
     * special case.
     */
    override val end = LocalDate.of(2026, 1, 3).atTime(LocalTime.MAX)

    override val isExcludeCountries = true

    override val isExcludeLanguages = true

    override val reminderDates = listOf(
        LocalDate.of(2025, 12, 28),
        LocalDate.of(2025, 12, 30),
        LocalDate.of(2026, 1, 1),
    )
}
