/*
 * Both navigation calls are skip commands, so they reach only views attached when the calls are
 * made.
 */
package dailytask

import app.analytics.calendar.AnalyticsScreen
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate

interface DailyTaskForConceptionView : MvpView {

    @Skip
    fun openSymptomList(selectedDate: LocalDate, source: AnalyticsScreen)

    @Skip
    fun close()
}
