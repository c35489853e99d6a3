package app.banner.slotg

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.analytics.placement.PaywallCategory
import app.analytics.placement.PaywallPlacement
import app.di2.AppComponent
import app.launcher.RensaLinSlotLauncher
import app.launcher.RensaLinSlotLauncherConfig
import app.onboarding.usecase.MarkHowDidUHearAboutUsShownUseCase
import assistant2.ShownAtRecorder
import banner.cache.Banner
import banner.cache.BannerVisibility
import banner.check.SlotLaunchRecorder
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetActualBannerUseCase
import banner.interactor.GetEvveToUseCase
import banner.interactor.GetNewBannerByPriorityUseCase
import banners.virtual.DefaultSlotContext
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.backup.promo.ui.SolriTiaActivity
import com.gartavio.womancalendar.dailyTask.ui.DailyTaskForConceptionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VirtualSlotGTest {

    private val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
    private val component = app.dependencies as AppComponent

    @Test
    fun theBackupPlacementOpensTheBackupPromo() {
        assertEquals(SolriTiaActivity::class.java.name, launchedFor(PaywallPlacement.BACKUP)?.component?.className)
    }

    @Test
    fun theConceptionPlacementOpensTheDailyTasks() {
        assertEquals(
            DailyTaskForConceptionActivity::class.java.name,
            launchedFor(PaywallPlacement.DAILY_TASK_FOR_CONCEPTION)?.component?.className
        )
    }

    // The slot's banner comes from the session's banner cache; the launcher opens it over the
    // resumed activity.
    private fun launchedFor(placement: PaywallPlacement): Intent? {
        val launcher = RensaLinSlotLauncher(RensaLinSlotLauncherConfig())
        app.registerActivityLifecycleCallbacks(launcher.lifecycleCallbacks)
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val sessionId = component.getSessionFetchAction().executeOrDefault(Unit, null)!!.id.toString()
        val bannerCache = component.getBannerService()
        bannerCache.store(PaywallCategory.G, sessionId, placement, BannerVisibility.VISIBLE)

        val keyValueStore = component.getHealthRepository()
        val noNewBanners = GetNewBannerByPriorityUseCase(
            object : GetEvveToUseCase() {
                override suspend fun execute(param: GetEvveToUseCase.Param): List<Banner> = emptyList()
            },
            object : CanShowBannerUseCase() {
                override suspend fun execute(param: CanShowBannerUseCase.Param): Boolean = false
            }
        )
        val slot = VirtualSlotG(
            SlotLaunchRecorder(keyValueStore),
            MarkHowDidUHearAboutUsShownUseCase(keyValueStore),
            ShownAtRecorder(keyValueStore),
            component.getSessionFetchAction(),
            component.getAnalytics(),
            GetActualBannerUseCase(noNewBanners, object : CanShowBannerUseCase() {
                override suspend fun execute(param: CanShowBannerUseCase.Param): Boolean = false
            }, bannerCache),
            launcher
        )
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope.launch { slot.trigger(DefaultSlotContext) }

        val application = shadowOf(app)
        val end = System.currentTimeMillis() + 20_000
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                application.nextStartedActivity?.let { return it }
                Thread.sleep(20)
            }
            return null
        } finally {
            scope.cancel()
        }
    }
}
