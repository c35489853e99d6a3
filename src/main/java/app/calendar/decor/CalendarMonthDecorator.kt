/*
 * Shows a decor view only on the month equal to the month captured at construction, and only while
 * showDecor is true. setDecorView must run before applyDecoration, since decor is lateinit.
 */
package app.calendar.decor

import android.view.View
import app.calendar.month.AdBannerState
import app.calendar.month.GetDynamicStoryParamsUseCase
import org.threeten.bp.YearMonth

class CalendarMonthDecorator : AdBannerState {

    private val currentMonth: YearMonth = YearMonth.now()

    private var showDecor = true

    private lateinit var decor: View

    override fun applyDecoration(monthDecorationDelegate: GetDynamicStoryParamsUseCase, yearMonth: YearMonth) {
        val isCurrentMonth = yearMonth.year == currentMonth.year && yearMonth.monthValue == currentMonth.monthValue
        // Removing before the conditional add means a month that no longer qualifies, or a hidden
        // decor, drops the view.
        monthDecorationDelegate.removeDecor(decor)
        if (isCurrentMonth && showDecor) {
            monthDecorationDelegate.addDecor(decor)
        }
    }

    fun setShowDecor(canShowDecor: Boolean) {
        showDecor = canShowDecor
    }

    fun setDecorView(decor: View) {
        this.decor = decor
    }
}
