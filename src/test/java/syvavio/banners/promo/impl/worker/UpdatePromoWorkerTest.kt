/*
 * Checks that the app's own WorkManager setup refills a cleared promo cache. The profile gets a
 * fresh timestamp, the launcher starts, the cache is cleared, and the test polls the unique work
 * named after UpdatePromoWorker until every run has finished. It then expects exactly one run, in
 * the succeeded state, and a non-empty banner list from the same repository.
 */
package syvavio.banners.promo.impl.worker

import host.runUntil
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class UpdatePromoWorkerTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aClearedPromoCacheIsRefilledFromTheServerByTheAppsWorker() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // The profile is assigned back rather than only changed, so the repository's setter
        // receives the new timestamp.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // The launcher signs the app in; the promo list is asked for with that sign-in.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()

        // Clearing the app's promo cache queues UpdatePromoWorker, made by the app's worker factory
        // with the app's promo source and cache.
        val promos = component.getBannerRepository()
        promos.clearCache()
        val workManager = WorkManager.getInstance(app)
        val work = { workManager.getWorkInfosForUniqueWork(UpdatePromoWorker::class.java.simpleName).get() }
        // The non-empty check is needed because all is true on an empty list.
        runUntil { work().isNotEmpty() && work().all { it.state.isFinished } }

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work().map { it.state })
        assertTrue(promos.fetchBanners().isNotEmpty())
    }
}
