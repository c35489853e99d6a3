/*
 * Sets up the March 8 promotion from 2026-03-01 through 2026-03-14 in every country, for users
 * whose language is not ar.
 */
package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class MarchEightCampaign: Campaign() {
    override val names = listOf("March 8 Flowers")

    override val countries = listOf<String>()

    /**
     * This list is read as an exclusion list because isExcludeLanguages is true.
     */
    override val languages = listOf("ar")

    override val start = LocalDate.of(2026, 3, 1).atStartOfDay()

    override val end = LocalDate.of(2026, 3, 14).atTime(LocalTime.MAX)

    override val isExcludeCountries = true

    override val isExcludeLanguages = true

    override val reminderDates = listOf(
        LocalDate.of(2026, 3, 1),
        LocalDate.of(2026, 3, 8),
        LocalDate.of(2026, 3, 13),
    )
}
