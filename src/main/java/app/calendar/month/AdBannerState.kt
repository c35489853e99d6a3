package app.calendar.month

import org.threeten.bp.YearMonth

/**
 * Decorates whole months of the calendar: called each time a month is bound, with the delegate
 * that adds views to or removes them from that month.
 */
interface AdBannerState {

    fun applyDecoration(monthDecorationDelegate: GetDynamicStoryParamsUseCase, yearMonth: YearMonth)
}
