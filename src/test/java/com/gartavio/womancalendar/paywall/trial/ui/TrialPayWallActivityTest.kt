package com.gartavio.womancalendar.paywall.trial.ui

import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFrames
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDateTime
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TrialPayWallActivityTest {

    private val server = BackendServer.startForApp()

    @After
    fun stopBackend() {
        server.stop()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun startsThroughTheAppInjectorAndLeavesTheUserUnpaid() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        // Frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(TrialPayWallActivity::class.java, TrialPayWallActivity.createIntent(app, null, "Onboarding", "Trial")).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)

        // The app's injector handed the activity its presenter.
        assertTrue(activity.presenter.attachedViews.contains(activity))
        // No product to offer (the Play stand-in sells nothing): the screen shows an error and closes.
        // Under the paused choreographer the spinner's frames run only as the clock moves: the wait moves it frame by frame.
        assertTrue(waitFrames { activity.isFinishing })
        // The user stays unpaid.
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }
}
