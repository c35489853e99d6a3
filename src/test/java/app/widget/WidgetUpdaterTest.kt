/*
 * Checks that a new cycle length saved on the cycle settings screen redraws an already placed
 * small period widget. It fixes a 28-day manual cycle whose period began ten days ago, places the
 * widget through the shadow widget manager and waits for its first day count. It then saves a new
 * length through the screen's own view model and waits for the new count.
 */
package app.widget

import host.ProviderWidgetManager
import host.waitFor
import android.appwidget.AppWidgetManager
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.settings.cycle.ui.CycleSettingsActivity
import com.gartavio.womancalendar.widget.small.ui.SmallPeriodWidgetProvider
import cyclesettings.CycleSettingsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import settings.cycle.CycleLengthSetting

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProviderWidgetManager::class])
class WidgetUpdaterTest {

    @Test
    fun aNewCycleLengthRedrawsThePlacedPeriodWidget() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { cycleLength = 28; isAutoCycleLength = false }
        val start = LocalDate.now().minusDays(10)
        runBlocking { component.getCycleRepository().insert(Cycle(0, start, start.plusDays(4), IntegerList())) }

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = widgets.createWidget(SmallPeriodWidgetProvider::class.java, R.layout.widget_small)
        val days = { widgets.getViewFor(widgetId).findViewById<TextView>(R.id.tvDay).text.toString() }
        // The expected 18 is the 28-day length minus the 10 days since the period began; the wait
        // returns null until the text reaches it.
        assertEquals("18", waitFor { days().takeIf { it == "18" } })

        // The cycle settings save asks WidgetUpdater to refresh every placed widget.
        val activity = Robolectric.buildActivity(
            CycleSettingsActivity::class.java,
            CycleSettingsActivity.createIntent(app, CycleLengthSetting.CYCLE),
        ).setup().get()
        // The factory throws if it is asked to create anything, so the lookup only succeeds if the
        // activity has already made its CycleSettingsViewModel, and the test drives that same
        // instance.
        val viewModel = ViewModelProvider(activity.viewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = error("the screen made none")
        })[CycleSettingsViewModel::class.java]
        viewModel.onLengthChanged(32)

        // 32 minus the same 10 days gives 22; the longer timeout leaves room for the save and the
        // widget update to go through.
        assertEquals("22", waitFor(20_000) { days().takeIf { it == "22" } })
    }
}
