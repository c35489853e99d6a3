package injection

import com.gartavio.womancalendar.dayinfo.ui.DayInfoView

/**
 * Lets the component fill the injected members of a DayInfoView.
 */
interface DayInfoViewInjector {
    fun inject(view: DayInfoView)
}
