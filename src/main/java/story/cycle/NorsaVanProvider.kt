/*
 * Dagger module that creates a new NorsaVanDayItemPresenter on each call and supplies the
 * OrdinalFormatter from LocaleStrings.getStrings().
 */
package story.cycle

import app.ordinal.OrdinalFormatter
import app.ui.utils.LocaleStrings
import com.gartavio.womancalendar.story.view.cycle.items.day.mvp.NorsaVanDayItemPresenter
import dagger.Module
import dagger.Provides

@Module
class NorsaVanProvider {
    @Provides
    fun createPresenter(): NorsaVanDayItemPresenter {
        return NorsaVanDayItemPresenter()
    }

    @Provides
    fun createStoryDependency(): OrdinalFormatter {
        return LocaleStrings.getStrings()
    }
}
