/*
 * Describes the autumn sale promotion, which runs from the start of 2026-08-25 through the last
 * instant of 2026-09-07.
 */
package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class AutumnSaleCampaign: Campaign() {
    override val names = listOf("Autumn Season Sale")

    override val countries = emptyList<String>()

    override val languages = emptyList<String>()

    override val start = LocalDate.of(2026, 8, 25).atStartOfDay()

    override val end = LocalDate.of(2026, 9, 7).atTime(LocalTime.MAX)

    /**
     * Empty lists under both exclude flags let appliesTo accept every country and language code.
     */
    override val isExcludeCountries = true

    override val isExcludeLanguages = true

    override val reminderDates = listOf(
        LocalDate.of(2026, 8, 25),
        LocalDate.of(2026, 9, 1),
        LocalDate.of(2026, 9, 6),
    )
}
