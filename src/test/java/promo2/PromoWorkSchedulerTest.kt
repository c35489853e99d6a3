/*
 * Runs the promo banner refresh through WorkManager from start to end. A custom WorkerFactory
 * builds UpdatePromoWorker over a fake loader and real file storage, and the BannerModule
 * repository starts that unique work when its cache is cleared. The test polls the work's state
 * until it succeeds or fails, then reads banners back through the repository. serverAnswer is
 * swapped between the two phases, so the second phase shows that a failed load leaves the banners
 * from the first run in place.
 */
package promo2

import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.di2.BannerModule
import app.paywall2.PaywallPlacement
import app.promo.model.PromoBanner
import com.gartavio.womancalendar.data.banner.PromoFileStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sync.cache.ItemsLoader
import syvavio.banners.promo.impl.worker.UpdatePromoWorker

@RunWith(RobolectricTestRunner::class)
class PromoWorkSchedulerTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The single banner the fake server returns; later compared with assertEquals against what the
     * repository reads back.
     */
    private val banner = PromoBanner(
        "spring", PaywallPlacement.A, 3, "https://img/1.png", "app://offer", mapOf("campaign" to "spring"),
        PromoBanner.NativeData("Sale", "Two months free", "Take it"), premium = false,
    )

    // The promo server: answers with the banner list, or fails like a dropped connection.
    private var serverAnswer: () -> List<PromoBanner> = { listOf(banner) }


    @Test
    fun scheduledRefreshStoresServerBannersAndFailedLoadKeepsThem() = runBlocking {
        val loader = object : ItemsLoader {
            override suspend fun load(): List<PromoBanner> = serverAnswer()
        }
        // Every worker WorkManager requests is built as UpdatePromoWorker, whatever class name it
        // passes. This is how the loader closure, and with it serverAnswer, reaches the worker.
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                UpdatePromoWorker(appContext, workerParameters, loader, PromoFileStorage(appContext))
        }
        // WorkManager has to be initialized with this factory before the repository schedules
        // anything. Otherwise the worker would not get the fake loader.
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(factory).build())
        val module = BannerModule()
        val repository = module.provideBannerSyncRepository(module.providePromoWorkScheduler(context), module.provideBannerFileCache(context))

        // The test relies on clearCache to start the refresh, then waits on the work itself rather
        // than on this call.
        repository.clearCache()
        awaitPromoWork(WorkInfo.State.SUCCEEDED)
        assertEquals(listOf(banner), repository.fetchBanners())

        // From here on the loader throws, so the worker run is expected to end FAILED.
        // fetchBanners must still return the banner stored by the first run.
        serverAnswer = { error("connection reset") }
        repository.clearCache()
        awaitPromoWork(WorkInfo.State.FAILED)
        assertEquals(listOf(banner), repository.fetchBanners())
    }

    /**
     * Polls the unique work named after the worker class until any entry reaches state, for at
     * most 20 000 ms. Each round pumps the main looper and sleeps 20 ms so WorkManager's callbacks
     * can advance.
     */
    private fun awaitPromoWork(state: WorkInfo.State) {
        val workManager = WorkManager.getInstance(context)
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline &&
            workManager.getWorkInfosForUniqueWork(UpdatePromoWorker::class.java.simpleName).get().none { it.state == state }
        ) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The final check reads the last listed entry. It fails on timeout, and also when a
        // different state is listed last.
        assertEquals(state, workManager.getWorkInfosForUniqueWork(UpdatePromoWorker::class.java.simpleName).get().last().state)
    }
}
