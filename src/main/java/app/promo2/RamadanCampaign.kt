/*
 * Sets up the Ramadan promotion from 2026-02-06 through 2026-02-20, offered in every country but
 * only to ar users.
 */
package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class RamadanCampaign: Campaign() {
    override val names = listOf("Ramadan")

    override val countries = listOf<String>()

    override val languages = listOf("ar")

    override val start = LocalDate.of(2026, 2, 6).atStartOfDay()

    override val end = LocalDate.of(2026, 2, 20).atTime(LocalTime.MAX)

    override val isExcludeCountries = true

    /**
     * False makes languages an allow-list, so any code other than ar fails appliesTo.
     */
    override val isExcludeLanguages = false

    override val reminderDates = listOf(
        LocalDate.of(2026, 2, 6),
        LocalDate.of(2026, 2, 12),
        LocalDate.of(2026, 2, 19),
    )
}
