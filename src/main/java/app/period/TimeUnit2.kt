/*
 * Units for Period, each carrying the suffix that Period.toString appends after the value.
 */
package app.period

enum class TimeUnit2(val analyticsName: String) {
    DAYS("d"),
    MONTHS("m"),
    YEARS("y")
}
