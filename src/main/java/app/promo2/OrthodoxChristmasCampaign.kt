/*
 * Sets up an Orthodox Christmas promotion from 2026-01-04 through 2026-01-12 for the listed
 * countries, withheld from ar users.
 */
package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class OrthodoxChristmasCampaign: Campaign() {
    /**
     * This name list is the same as ChristmasCampaign's, yet the two still compare unequal because
     * their countries and dates differ.
     */
    override val names = listOf("Christmas")

    override val countries = listOf(
        "RU", "BY", "BG", "MD", "RO", "GR", "CY", "RS", "ME", "BA",
        "ET", "EG", "GE", "SY", "AL", "MK", "UA",
    )

    override val languages = listOf("ar")

    override val start = LocalDate.of(2026, 1, 4).atStartOfDay()

    override val end = LocalDate.of(2026, 1, 12).atTime(LocalTime.MAX)

    override val isExcludeCountries = false

    override val isExcludeLanguages = true

    override val reminderDates = listOf(
        LocalDate.of(2026, 1, 4),
        LocalDate.of(2026, 1, 7),
        LocalDate.of(2026, 1, 11),
    )
}
