/*
 * Triggers VirtualSlotG against a banner cache that holds only the PCOS assistant placement for
 * the current session, while the other banner sources answer no or nothing. Through Compose
 * semantics it checks that the scripted popup shows its texts and that its button dismisses it.
 * BannerSlotLauncher is registered for activity callbacks before the activity is built. The slot
 * runs on a main-thread coroutine scope, and the assertions poll frame by frame while the
 * choreographer is paused.
 */
package app.popup.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import app.analytics.placement.PaywallCategory
import app.analytics.placement.PaywallPlacement
import app.banner.slotg.VirtualSlotG
import app.di2.AppComponent
import app.launcher.BannerSlotLauncher
import app.launcher.BannerSlotLauncherConfig
import app.onboarding.usecase.MarkHowDidUHearAboutUsShownUseCase
import assistant2.ShownAtRecorder
import backend.BackendServer
import backend.saveSignInCredential
import banner.cache.Banner
import banner.cache.BannerVisibility
import banner.check.SlotLaunchRecorder
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetActualBannerUseCase
import banner.interactor.GetEvveToUseCase
import banner.interactor.GetNewBannerByPriorityUseCase
import banners.virtual.DefaultSlotContext
import com.gartavio.womancalendar.WomanCalendarApp
import host.composeRoot
import host.tap
import host.texts
import host.waitFrames
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The en-rUS qualifier fixes the locale, so the English strings asserted below are the ones shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class PopupDialogFragmentTest {

    private val backend = BackendServer.startForApp()
    private val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
    private val component = app.dependencies as AppComponent
    /**
     * With a SupervisorJob, one failed child does not cancel the scope; stop() cancels the scope
     * before the backend goes down.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        backend.stop()
    }

    @Test
    fun thePcosSlotShowsTheScriptedPopupAndItsButtonClosesIt() {
        saveSignInCredential(component.getHealthRepository())
        // The popup's loader animates without end: frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val launcher = BannerSlotLauncher(BannerSlotLauncherConfig())
        // Registered before buildActivity, so the launcher receives the new activity's lifecycle
        // callbacks.
        app.registerActivityLifecycleCallbacks(launcher.lifecycleCallbacks)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The !! fails the test if no session is available; the banner is stored under this
        // session's id.
        val sessionId = component.getSessionFetchAction().executeOrDefault(Unit, null)!!.id.toString()
        val bannerCache = component.getBannerService()
        bannerCache.store(PaywallCategory.G, sessionId, PaywallPlacement.ASSISTANT_PCOS, BannerVisibility.VISIBLE)
        val keyValueStore = component.getHealthRepository()
        // Answers false to every query; with the empty source below, the stored PCOS placement is
        // the only banner this setup supplies.
        val never = object : CanShowBannerUseCase() {
            override suspend fun execute(param: CanShowBannerUseCase.Param): Boolean = false
        }
        val noNewBanners = GetNewBannerByPriorityUseCase(object : GetEvveToUseCase() {
            override suspend fun execute(param: GetEvveToUseCase.Param): List<Banner> = emptyList()
        }, never)
        val slot = VirtualSlotG(
            SlotLaunchRecorder(keyValueStore),
            MarkHowDidUHearAboutUsShownUseCase(keyValueStore),
            ShownAtRecorder(keyValueStore),
            component.getSessionFetchAction(),
            component.getAnalytics(),
            GetActualBannerUseCase(noNewBanners, never, bannerCache),
            launcher
        )
        // Launched rather than awaited, so the test thread can keep pumping frames while the slot
        // shows its popup.
        scope.launch { slot.trigger(DefaultSlotContext) }

        val popup = { activity.supportFragmentManager.fragments.filterIsInstance<PopupDialogFragment>().firstOrNull() }
        // Reads the unmerged semantics tree of the dialog window's Compose root; null until the
        // fragment and its dialog exist.
        val screen = { popup()?.dialog?.window?.decorView?.let(::composeRoot)?.semanticsOwner?.unmergedRootSemanticsNode }
        assertTrue(waitFrames { screen()?.let(::texts)?.containsAll(listOf("Irregular periods?", "Let's do it")) == true })
        // The description is compared after trimming, since its text may carry surrounding
        // whitespace.
        assertTrue("Let's check a few signs together." in screen()!!.let(::texts).map { it.trim() })

        // The card itself takes clicks too (so they miss the scrim): tap the innermost clickable, the button.
        tap(screen()!!, "Let's do it")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Polls until the fragment has been removed from the manager.
        assertTrue(waitFrames { popup() == null })
    }
}
