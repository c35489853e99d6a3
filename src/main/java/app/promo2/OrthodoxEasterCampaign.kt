/*
 * Sets up the Orthodox Easter promotion from 2026-04-05 through 2026-04-19 for the listed
 * countries, withheld from ar users.
 */
package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class OrthodoxEasterCampaign: Campaign() {
    override val names = listOf("Orthodox Easter")

    /**
     * BY, BA and AL also appear in CatholicEasterCampaign's list, so between 2026-04-05 and
     * 2026-04-12 both campaigns match those countries.
     */
    override val countries = listOf(
        "RU", "BY", "BG", "MD", "RO", "GR", "CY", "RS", "ME", "BA",
        "ET", "EG", "GE", "SY", "AL", "MK", "UA",
    )

    override val languages = listOf("ar")

    override val start = LocalDate.of(2026, 4, 5).atStartOfDay()

    override val end = LocalDate.of(2026, 4, 19).atTime(LocalTime.MAX)

    override val isExcludeCountries = false

    override val isExcludeLanguages = true

    override val reminderDates = listOf(
        LocalDate.of(2026, 4, 5),
        LocalDate.of(2026, 4, 12),
        LocalDate.of(2026, 4, 18),
    )
}
