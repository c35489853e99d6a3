/*
 * Sets up the Eid al-Fitr promotion from 2026-03-12 through 2026-03-26 for ar users in any
 * country.
 */
package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class EidAlFitrCampaign: Campaign() {
    override val names = listOf("Eid al-Fitr")

    override val languages = listOf("ar")

    override val countries = listOf<String>()

    override val start = LocalDate.of(2026, 3, 12).atStartOfDay()

    override val end = LocalDate.of(2026, 3, 26).atTime(LocalTime.MAX)

    override val isExcludeCountries = true

    /**
     * False turns languages into an allow-list, so only ar passes.
     */
    override val isExcludeLanguages = false

    override val reminderDates = listOf(
        LocalDate.of(2026, 3, 12),
        LocalDate.of(2026, 3, 19),
        LocalDate.of(2026, 3, 25),
    )
}
