/*
 * Sets up the Summer Sun promotion from 2026-06-02 through 2026-06-15 in every language, a few
 * weeks before SummerFruitsCampaign, which uses the same country list.
 */
package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class SummerSunCampaign: Campaign() {
    override val names = listOf("Summer Sun")

    override val countries = listOf(
        "BR", "PE", "BO", "CL", "AR", "EC", "PY",
        "UY", "ZA", "ID", "AU", "NZ", "PG",
        "MG", "MZ", "ZW", "ZM", "TZ", "AO", "NA", "BW", "CD"
    )

    override val languages = listOf<String>()

    override val start = LocalDate.of(2026, 6, 2).atStartOfDay()

    override val end = LocalDate.of(2026, 6, 15).atTime(LocalTime.MAX)

    /**
     * In excluding mode, listed codes such as ZA are turned away and all other codes qualify.
     */
    override val isExcludeCountries = true

    override val isExcludeLanguages = true

    override val reminderDates = listOf(
        LocalDate.of(2026, 6, 2),
        LocalDate.of(2026, 6, 7),
        LocalDate.of(2026, 6, 14),
    )
}
