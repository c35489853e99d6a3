/*
 * Sets up the Christmas promotion from the start of 2025-12-16 through the end of 2025-12-27. Both
 * rules exclude empty lists, so it is open to every country and language.
 */
package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class ChristmasCampaign: Campaign() {
    override val names = listOf("Christmas")

    override val countries = listOf<String>()

    override val languages = listOf<String>()

    override val start = LocalDate.of(2025, 12, 16).atStartOfDay()

    override val end = LocalDate.of(2025, 12, 27).atTime(LocalTime.MAX)

    override val isExcludeCountries = true

    override val isExcludeLanguages = true

    override val reminderDates = listOf(
        LocalDate.of(2025, 12, 16),
        LocalDate.of(2025, 12, 20),
        LocalDate.of(2025, 12, 25),
    )
}
