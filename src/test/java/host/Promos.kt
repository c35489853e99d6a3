// Test helper shared by the tests of the promo slots: the promos as a start after onboarding has them.
package host

import androidx.work.WorkManager
import app.di2.AppComponent
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import syvavio.banners.promo.impl.worker.UpdatePromoWorker

// The user onboarded the given days ago; the launcher signs the app in, and the app's worker fetches
// the promos for that day from the back end into the promo cache.
fun fetchPromosOnboardedDaysAgo(days: Long): AppComponent {
    val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
    val component = app.dependencies as AppComponent
    val profiles = component.getProfileRepository()
    profiles.current = profiles.current.apply { timestamp = LocalDateTime.now().minusDays(days) }
    Robolectric.buildActivity(LauncherActivity::class.java).setup()
    component.getBannerRepository().clearCache()
    val workManager = WorkManager.getInstance(app)
    val work = { workManager.getWorkInfosForUniqueWork(UpdatePromoWorker::class.java.simpleName).get() }
    runUntil { work().isNotEmpty() && work().all { it.state.isFinished } }
    return component
}
