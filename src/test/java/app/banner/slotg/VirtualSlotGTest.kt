/*
 * Triggers the virtual slot G for a placement stored as visible and checks which activity its
 * launcher opens; for the late-period question it also checks that the answer comes back through
 * onComplete. launchedFor stores the placement in the app's banner cache under the current session
 * and builds a slot whose new-banner list is always empty and whose can-show checks always answer
 * false. It registers the launcher's lifecycle callbacks before starting a host activity, launches
 * the trigger on a main-thread scope and reads the started intent from the shadow application. The
 * scope is cancelled after each test, which ends any trigger still running.
 */
package app.banner.slotg

import android.content.Intent
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import app.analytics.placement.PaywallCategory
import app.analytics.placement.PaywallPlacement
import app.di2.AppComponent
import app.launcher.BannerSlotLauncher
import app.launcher.BannerSlotLauncherConfig
import app.onboarding.toolbar.OnBoardingStepResult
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
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.backup.promo.ui.SolriTiaActivity
import com.gartavio.womancalendar.dailyTask.ui.DailyTaskForConceptionActivity
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.google.android.material.button.MaterialButton
import host.runUntil
import host.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VirtualSlotGTest {

    private val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
    private val component = app.dependencies as AppComponent
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope; the Main dispatcher
     * runs the trigger on the Robolectric main looper.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Set by launchedFor; the late-period test delivers the question's result back to this
     * activity.
     */
    private lateinit var host: FragmentActivity
    /**
     * Written by onComplete and null until the slot finishes.
     */
    private var slotResult: Any? = null

    @After
    fun stopSlot() = scope.cancel()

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

    @Test
    fun theLatePeriodAnswerComesBackToTheSlot() {
        // The !! fails the test if the slot started no activity.
        val question = launchedFor(PaywallPlacement.QUESTION_PERIOD_LATE)!!
        // Starts the question screen with the very intent the slot launched, so its result can be
        // matched to that request.
        val asked = Robolectric.buildActivity(OnBoardingEntryActivity::class.java, question).setup().get()
        val forgot = asked.getString(R.string.period_late_question_forgot_to_log)
        // Polls until a MaterialButton with exactly the forgot-to-log text exists, then clicks it.
        waitFor { asked.window.decorView.allViews.firstOrNull { it is MaterialButton && it.text == forgot } }!!.performClick()
        // Waits until the question activity is finishing, so that its result code and result
        // intent can be read.
        runUntil { asked.isFinishing }

        // Hands the question's result to the host as the answer to the same intent that the slot
        // started.
        shadowOf(host).receiveResult(question, shadowOf(asked).resultCode, shadowOf(asked).resultIntent)
        runUntil { slotResult != null }
        assertEquals(OnBoardingStepResult.Result("Forgot to log"), slotResult)
    }

    // The slot's banner comes from the session's banner cache; the launcher opens it over the
    // resumed activity.
    private fun launchedFor(placement: PaywallPlacement): Intent? {
        val launcher = BannerSlotLauncher(BannerSlotLauncherConfig())
        app.registerActivityLifecycleCallbacks(launcher.lifecycleCallbacks)
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The default is null, so the !! fails the test when there is no session.
        val sessionId = component.getSessionFetchAction().executeOrDefault(Unit, null)!!.id.toString()
        val bannerCache = component.getBannerService()
        // Marks the placement visible for slot G under this session id, which is where the
        // actual-banner lookup reads it from.
        bannerCache.store(PaywallCategory.G, sessionId, placement, BannerVisibility.VISIBLE)

        val keyValueStore = component.getHealthRepository()
        // The new-banner list is always empty and can-show is always false, so no fresh banner
        // competes with the cached placement.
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
        // trigger suspends, so it is launched on the scope; this lets launchedFor return while the
        // slot is still waiting for its result.
        scope.launch { slot.trigger(DefaultSlotContext, onComplete = { _, result -> slotResult = result }) }

        // Returns the first intent the application recorded as started, or null if none appears
        // before waitFor gives up.
        return waitFor { shadowOf(app).nextStartedActivity }
    }
}
