/*
 * Describes the Black Friday promotion, which is active from the start of 2025-11-17 through the
 * last instant of 2025-11-30.
 */
package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class BlackFridayCampaign: Campaign() {
    override val names = listOf("Black Friday Box")

    override val countries = listOf<String>()

    override val languages = listOf<String>()

    override val start = LocalDate.of(2025, 11, 17).atStartOfDay()

    override val end = LocalDate.of(2025, 11, 30).atTime(LocalTime.MAX)

    /**
     * With empty lists, excluding mode lets every country and language code qualify.
     */
    override val isExcludeCountries = true

    override val isExcludeLanguages = true

    override val reminderDates = listOf(
        LocalDate.of(2025, 11, 17),
        LocalDate.of(2025, 11, 28),
        LocalDate.of(2025, 11, 30),
    )
}
