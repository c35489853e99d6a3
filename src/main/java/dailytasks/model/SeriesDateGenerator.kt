package dailytasks.model

import org.threeten.bp.LocalDate

/**
 * Returns the concrete dates a series produces within a window.
 */
class SeriesDateGenerator {

    fun generate(series: TaskSeriesEntity, windowStart: LocalDate, windowEnd: LocalDate): List<LocalDate> {
        val from = maxOf(series.startDate, windowStart)
        // A null endDate stops at the window end; an empty overlap returns before any helper runs.
        val to = minOf(series.endDate ?: windowEnd, windowEnd)
        if (from.isAfter(to)) return emptyList()

        return when (series.repeatType) {
            RepeatType.NONE -> {
                val only = series.startDate
                // Checks startDate itself, so a window that starts after it yields nothing.
                if (!only.isBefore(from) && !only.isAfter(to)) listOf(only) else emptyList()
            }
            RepeatType.DAILY -> dailyDates(from, to, 1)
            RepeatType.WEEKLY -> weeklyDates(series.startDate, from, to)
            RepeatType.MONTHLY -> monthlyDates(series.repeatParam ?: series.startDate.dayOfMonth, series.startDate, from, to)
        }
    }

    // Clamps an anchor day past the end of a month (e.g. 31 in a 30-day
    // month) down to that month's last day rather than skipping the month.
    private fun monthlyDates(
        anchorDay: Int,
        seriesStart: LocalDate,
        from: LocalDate,
        to: LocalDate
    ): List<LocalDate> = buildList {
        // Starts at the series' first month rather than from's month, and the filter below drops
        // dates that are too early.
        var cursor = seriesStart.withDayOfMonth(1)
        val endMonth = to.withDayOfMonth(1)
        while (!cursor.isAfter(endMonth)) {
            val date = cursor.withDayOfMonth(minOf(anchorDay, cursor.lengthOfMonth()))
            // Example: start Jan 20 with anchor 5 skips Jan 5; anchor 31 in February gives Feb 28
            // or 29.
            if (!date.isBefore(from) && !date.isAfter(to) && !date.isBefore(seriesStart)) add(date)
            cursor = cursor.plusMonths(1)
        }
    }

    private fun dailyDates(from: LocalDate, to: LocalDate, step: Long): List<LocalDate> =
        buildList {
            var cursor = from
            while (!cursor.isAfter(to)) { add(cursor); cursor = cursor.plusDays(step) }
        }

    // Generates only dates that land on the series' anchor weekday (derived
    // from its startDate), regardless of which week `from` falls in.
    private fun weeklyDates(
        seriesStart: LocalDate,
        from: LocalDate,
        to: LocalDate
    ): List<LocalDate> {
        // Smallest offset >= 0 such that (from + offset) is congruent to
        // seriesStart mod 7 days, via positive modulo to sidestep Kotlin's
        // negative-result % for the "from before seriesStart" case.
        val offset = ((seriesStart.toEpochDay() - from.toEpochDay()) % 7 + 7) % 7
        // Example: start Monday, from Thursday gives offset 4, so the first date is the following
        // Monday.
        return dailyDates(from.plusDays(offset), to, 7)
    }
}
