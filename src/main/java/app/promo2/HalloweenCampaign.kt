/*
 * Sets up the Halloween promotion from 2026-10-20 through the end of 2026-11-02, open to every
 * country and language.
 */
package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class HalloweenCampaign: Campaign() {
    override val names = listOf("Halloween")

    override val countries = listOf<String>()

    override val languages = listOf<String>()

    override val start: LocalDateTime = LocalDate.of(2026, 10, 20).atStartOfDay()

    /**
     * isActive compares whole date-times, so a window that crosses from October into November
     * needs no special handling.
     */
    override val end: LocalDateTime = LocalDate.of(2026, 11, 2).atTime(LocalTime.MAX)

    override val isExcludeCountries: Boolean = true

    override val isExcludeLanguages: Boolean = true

    override val reminderDates = listOf(
        LocalDate.of(2026, 10, 20),
        LocalDate.of(2026, 10, 26),
        LocalDate.of(2026, 10, 31),
    )
}
