package com.gartavio.womancalendar.domain.cycle

import app.cycle3.TagPeriods

/**
 * One cycle's chart data for the health report: the cycle and the days of each tag in it, as the
 * built report draws them (app.cycle3.TagPeriods).
 */
class DalnoVikInfo(val tagPeriods: TagPeriods)
