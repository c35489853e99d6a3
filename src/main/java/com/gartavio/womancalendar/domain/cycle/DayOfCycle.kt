package com.gartavio.womancalendar.domain.cycle

/**
 * A day's place in its cycle; index 0 is the cycle's first day.
 */
class DayOfCycle(val index: Int)
