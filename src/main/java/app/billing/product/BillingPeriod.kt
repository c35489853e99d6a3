/*
 * Turns an ISO-8601 period string into a single count and unit, then converts that pair into
 * approximate days, weeks, months or years. The constructor parses once and stores the result, and
 * every converter reads only count and unit. A string that fails to parse or mixes units becomes
 * UNKNOWN with count 0, and then converts to 0.0.
 */
package app.billing.product

import java.time.Period

class BillingPeriod(val iso8601: String) {

    enum class PeriodUnit {
        DAY, WEEK, MONTH, YEAR, UNKNOWN
    }

    private val count: Int
    val unit: PeriodUnit

    init {
        val (c, u) = parse(iso8601)
        count = c
        unit = u
    }

    /**
     * Week detection needs the raw string because Period.parse folds weeks into days. P2W gives
     * days 14, so 14 / 7 yields 2 WEEK, while P1W3D gives 10 days and falls through to 10 DAY.
     */
    private fun parse(s: String): Pair<Int, PeriodUnit> {
        val p = runCatching { Period.parse(s) }.getOrNull()
            ?: return 0 to PeriodUnit.UNKNOWN
        val y = p.years
        val m = p.months
        val d = p.days

        if (s.contains('W') && y == 0 && m == 0 && d % 7 == 0) return (d / 7) to PeriodUnit.WEEK

        // Only one nonzero field is accepted, so P1Y6M reaches else and becomes UNKNOWN, while P0D
        // becomes 0 DAY.
        return when {
            y != 0 && m == 0 && d == 0 -> y to PeriodUnit.YEAR
            m != 0 && y == 0 && d == 0 -> m to PeriodUnit.MONTH
            y == 0 && m == 0 -> d to PeriodUnit.DAY

            else -> 0 to PeriodUnit.UNKNOWN
        }
    }

    fun toDays(): Double = when (unit) {
        PeriodUnit.DAY -> count.toDouble()
        PeriodUnit.WEEK -> count * 7.0
        PeriodUnit.MONTH -> count * 30.0
        PeriodUnit.YEAR -> count * 365.0
        PeriodUnit.UNKNOWN -> 0.0
    }

    fun toMonths(): Double = when (unit) {
        PeriodUnit.DAY -> count / 30.0
        PeriodUnit.WEEK -> count / WEEKS_PER_MONTH
        PeriodUnit.MONTH -> count.toDouble()
        PeriodUnit.YEAR -> count * 12.0
        PeriodUnit.UNKNOWN -> 0.0
    }

    fun toWeeks(): Double = when (unit) {
        PeriodUnit.DAY -> count / 7.0
        PeriodUnit.WEEK -> count.toDouble()
        PeriodUnit.MONTH -> count * WEEKS_PER_MONTH
        PeriodUnit.YEAR -> count * WEEKS_PER_YEAR
        PeriodUnit.UNKNOWN -> 0.0
    }

    fun toYears(): Double = when (unit) {
        PeriodUnit.DAY -> count / 365.0
        PeriodUnit.WEEK -> count / WEEKS_PER_YEAR
        PeriodUnit.MONTH -> count / 12.0
        PeriodUnit.YEAR -> count.toDouble()
        PeriodUnit.UNKNOWN -> 0.0
    }

    companion object Companion {
        private const val DAYS_PER_WEEK = 7.0
        private const val DAYS_PER_YEAR = 365.0
        private const val WEEKS_PER_YEAR = DAYS_PER_YEAR / DAYS_PER_WEEK
        // average weeks in a month: 365 / 12 / 7
        private const val WEEKS_PER_MONTH = 4.345238095238096

    }
}
