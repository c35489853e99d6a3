/*
 * Creates a new NorsaVanDayItemPresenter on each call and hands out the shared, cached ordinal
 * formatter from LocalizationProvider.
 */
package factory

import app.ordinal.format.OrdinalFormatter
import app.ui.helpers.LocalizationProvider
import com.gartavio.womancalendar.story.view.cycle.items.day.mvp.NorsaVanDayItemPresenter

class PresenterFactory {

    fun createPresenter(): NorsaVanDayItemPresenter {
        return NorsaVanDayItemPresenter()
    }

    fun provideOrdinalFormatter(): OrdinalFormatter = LocalizationProvider.provider
}
