/*
 * Sets up the Summer Fruits promotion from 2026-06-30 through 2026-07-13 in every language, using
 * the same country list as SummerSunCampaign.
 */
package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class SummerFruitsCampaign: Campaign() {
    override val names = listOf("Summer Fruits")

    override val countries = listOf(
        "BR", "PE", "BO", "CL", "AR", "EC", "PY",
        "UY", "ZA", "ID", "AU", "NZ", "PG",
        "MG", "MZ", "ZW", "ZM", "TZ", "AO", "NA", "BW", "CD"
    )

    override val languages = listOf<String>()

    override val start = LocalDate.of(2026, 6, 30).atStartOfDay()

    override val end = LocalDate.of(2026, 7, 13).atTime(LocalTime.MAX)

    /**
     * True makes the country list an exclusion list: BR or AU fail appliesTo, while a code absent
     * from it, such as FR, passes.
     */
    override val isExcludeCountries = true

    override val isExcludeLanguages = true

    override val reminderDates = listOf(
        LocalDate.of(2026, 6, 30),
        LocalDate.of(2026, 7, 6),
        LocalDate.of(2026, 7, 12),
    )
}
