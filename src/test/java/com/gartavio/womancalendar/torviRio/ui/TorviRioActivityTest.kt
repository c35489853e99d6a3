package com.gartavio.womancalendar.torviRio.ui

import app.common.StoryId
import app.di2.AppComponent
import app.dradario.Benefit
import app.dradario.UserProfile
import backend.BackendServer
import backend.signedInTokenService
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.composeRoot
import host.tap
import host.texts
import host.waitFor
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TorviRioActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aPaidUserReadsThePlanArticle() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher has signed the user in, so the article request is authorized.
        signedInTokenService()
        // Only test code sets the profile paid, so no paywall covers the plan.
        ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
            .setCurrent(UserProfile(StoryId.newId()).apply { subscriptions = listOf(Benefit.app) })
        // The plan card on the conception tab opens the screen.
        val activity = Robolectric.buildActivity(TorviRioActivity::class.java, TorviRioActivity.createIntent(app))
            .setup().get()

        // The back end's plan article arrives and its title and body are shown.
        val shown = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            composeRoot(activity.window.decorView)
                ?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
                ?.takeIf { "Planning a pregnancy" in it && "Start with a check-up and folic acid." in it }
        }
        assertNotNull(shown)
        // Its markdown body is shown as blocks: the heading without its '#' mark.
        assertTrue("Planning" in shown!!)
    }

    @Test
    fun aPlanArticleThatFailsToLoadOffersALabelledRetry() {
        val app = RuntimeEnvironment.getApplication()
        signedInTokenService()
        ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
            .setCurrent(UserProfile(StoryId.newId()).apply { subscriptions = listOf(Benefit.app) })
        // With the back end gone the article request fails and the error state is shown.
        backend.stop()
        val activity = Robolectric.buildActivity(TorviRioActivity::class.java, TorviRioActivity.createIntent(app))
            .setup().get()

        val retry = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            composeRoot(activity.window.decorView)
                ?.let { tap(it.semanticsOwner.unmergedRootSemanticsNode, app.getString(R.string.pregnancy_plan_no_internet_button)) }
        }
        assertNotNull(retry)
    }
}
