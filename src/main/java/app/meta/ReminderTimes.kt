/*
 * Adjusts a SettingsBase's mutable createdAt. scheduleSaleReminder moves it to the next sale
 * reminder and, by default, spreads it randomly within that hour. clampToWindow pulls times
 * outside 09:00–22:00 to the nearest 09:00.
 */
package app.meta

import app.sale.ReminderProvider
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit
import kotlin.random.Random

private val DEFAULT_START_TIME = LocalTime.of(9, 0, 0)

private val DEFAULT_END_TIME = LocalTime.of(22, 0, 0)

fun SettingsBase.scheduleSaleReminder(
    defaultTime: LocalTime,
    now: LocalDateTime,
    sale: ReminderProvider,
    isRandomlySpread: Boolean = true,
) {
    val timeOfDay = createdAt.toLocalTime()
    val lastDay = sale.reminderDates.last()

    val todayReminder = sale.reminderDates.firstOrNull {
        val reminderTime = it.atTime(timeOfDay)
        reminderTime.isAfter(now) && createdAt.isAfter(reminderTime)
    }
    // Keeps the existing time when it is still in the future and no reminder date, at its time of
    // day, falls between now and it.
    if (todayReminder == null && createdAt.isAfter(now)) return
    if (createdAt.toLocalDate() == lastDay && isActive) return

    createdAt = NextSaleDateCalculator.calculate(defaultTime, now, sale)
    if (isRandomlySpread) {
        spreadRandomly()
    }
}

fun SettingsBase.spreadRandomly() {
    val timeOfDay = createdAt.toLocalTime()
    val startTime = timeOfDay
    val endTime = timeOfDay.plusMinutes(59L)
    val minutesRange = startTime.until(endTime, ChronoUnit.MINUTES)
    // The range is 59 minutes unless the hour wraps past midnight, where until() goes negative and
    // no offset is applied; nextLong excludes its upper bound, so offsets run 0–58.
    val minuteRandomOffset = if (minutesRange >= 0L) {
        Random.nextLong(0L, minutesRange)
    } else {
        0L
    }
    createdAt = createdAt.with(startTime.plusMinutes(minuteRandomOffset))
}

fun SettingsBase.clampToWindow() {
    val currentTime = createdAt.toLocalTime()
    when {
        currentTime.isAfter(DEFAULT_END_TIME) -> {
            // For example, 22:30 becomes 09:00:00 the next day, while exactly 22:00 is not after
            // the end and stays.
            createdAt = createdAt.plusDays(1L)
                .withHour(DEFAULT_START_TIME.hour)
                .withMinute(0)
                .withSecond(0)
        }

        currentTime.isBefore(DEFAULT_START_TIME) -> {
            createdAt = createdAt.withHour(DEFAULT_START_TIME.hour)
                .withMinute(0)
                .withSecond(0)
        }
    }
}
