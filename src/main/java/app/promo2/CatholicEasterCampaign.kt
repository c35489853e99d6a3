/*
 * Sets up the Catholic Easter promotion from 2026-03-29 through 2026-04-12, limited to the listed
 * countries and withheld from users whose language is ar.
 */
package app.promo2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class CatholicEasterCampaign: Campaign() {
    override val names = listOf("Catholic Easter")

    override val countries = listOf(
        "AU", "AT", "AL", "AO", "AR", "BY", "BJ", "BO", "BA", "BR",
        "BF", "BI", "GB", "HU", "VE", "TL", "GA", "HT", "GH", "GT",
        "DE", "HN", "CD", "DO", "ZM", "IE", "ES", "IT", "CV", "CM",
        "CA", "KE", "CO", "CR", "CI", "CU", "LV", "LS", "LB", "LT",
        "LU", "MG", "MW", "MT", "MX", "MZ", "NG", "NL", "NI", "NZ",
        "PA", "PG", "PY", "PE", "PL", "PT", "PR", "CG", "KR", "RW",
        "SV", "SK", "SI", "US", "TZ", "TG", "UG", "UY", "PH", "FR",
        "HR", "CF", "CZ", "CL", "CH", "EC", "GQ",
    )

    override val languages = listOf("ar")

    override val start = LocalDate.of(2026, 3, 29).atStartOfDay()

    override val end = LocalDate.of(2026, 4, 12).atTime(LocalTime.MAX)

    /**
     * False makes countries an allow-list, so a code must appear in it to qualify.
     */
    override val isExcludeCountries = false

    /**
     * Because ar is excluded, IT with en passes, IT with ar fails, and RU fails in any language.
     */
    override val isExcludeLanguages = true

    override val reminderDates = listOf(
        LocalDate.of(2026, 3, 29),
        LocalDate.of(2026, 4, 5),
        LocalDate.of(2026, 4, 11),
    )
}
