package com.gartavio.womancalendar.cycle.details

/**
 * The screen that opened the cycle details. Intents carry it by name.
 */
enum class CycleDetailsSource {
    STATISTICS,
    SUMMARY,
    CYCLES_HISTORY,
    CYCLES_HISTORY_DAY_INFO,
    NOTIFICATION
}
