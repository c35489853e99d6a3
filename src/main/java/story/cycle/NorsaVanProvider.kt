package story.cycle

import app.ordinal.OrdinalFormatter
import app.ui.utils.LocaleStrings
import com.gartavio.womancalendar.story.view.cycle.items.day.mvp.NorsaVanDayItemPresenter

class NorsaVanProvider {
    /**
     * Each call returns a new presenter, and nothing is cached here.
     */
    fun createPresenter(): NorsaVanDayItemPresenter {
        return NorsaVanDayItemPresenter()
    }

    fun createStoryDependency(): OrdinalFormatter {
        return LocaleStrings.getStrings()
    }
}
