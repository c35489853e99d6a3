/*
 * Sets up the Valentine promotion from 2026-02-07 through 2026-02-18 for every country and
 * language.
 */
package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class ValentinesCatsCampaign: Campaign() {
    override val names = listOf("Valentine cats")

    override val countries = listOf<String>()

    override val languages = listOf<String>()

    override val start = LocalDate.of(2026, 2, 7).atStartOfDay()

    override val end = LocalDate.of(2026, 2, 18).atTime(LocalTime.MAX)

    override val isExcludeCountries = true

    override val isExcludeLanguages = true

    /**
     * The first reminder is 2026-02-08, a day after start, so firstDayEnd is
     * 2026-02-08T23:59:59.999999999.
     */
    override val reminderDates = listOf(
        LocalDate.of(2026, 2, 8),
        LocalDate.of(2026, 2, 14),
        LocalDate.of(2026, 2, 17),
    )
}
