/*
 * Ordered forecast points; findPoint returns the first point on a date, else null.
 */
package cycle.forecast

import org.threeten.bp.LocalDate

data class Forecast(
    val points: List<ForecastPoint>
) {
    fun findPoint(date: LocalDate): ForecastPoint? = points.firstOrNull { it.date == date }
}
