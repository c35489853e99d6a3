package com.gartavio.womancalendar.cycle.decode.ui

import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.CycleInfo
import app.cycle3.IntegerList
import app.di2.AppComponent
import app.dradario.Benefit
import app.dradario.UserProfile
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import host.composeRoot
import host.texts
import host.waitFor
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IxneNexActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aPaidUserSeesTheDecodedDay() {
        val app = RuntimeEnvironment.getApplication()
        // Onboarding has made the user's profile; only test code sets it paid, so no paywall covers the day.
        ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
            .setCurrent(UserProfile(StoryId.newId()).apply { subscriptions = listOf(Benefit.app) })
        val info = CycleInfo(Cycle(1, LocalDate.now().minusDays(9), LocalDate.now().minusDays(5), IntegerList(emptyList())), 28, 5, 0)
        // The calendar tab opens the screen for the day the user taps.
        val activity = Robolectric.buildActivity(
            IxneNexActivity::class.java,
            IxneNexActivity.createIntent(app, info.getCycleDay(LocalDate.now(), 9))
        ).setup().get()

        // The screen's toolbar shows the decoded day's title.
        val shown = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            composeRoot(activity.window.decorView)
                ?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
                ?.takeIf { texts -> texts.any { it.isNotBlank() } && texts.none { "Unlock" in it } }
        }
        assertNotNull(shown)
    }
}
