/*
 * Checks StandaloneStepActivity when it hosts a single goal step opened from settings. Picking a
 * goal stores it as the profile's stage and closes the screen. Back closes the screen without
 * changing the stage. An intent with no step closes the screen during creation. followPeriod gives
 * every test a profile with a timestamp and stage 0.
 */
package com.gartavio.womancalendar.onboarding.standalone.ui

import android.view.View
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.onboarding.step.goal.ui.GoalFragment
import goal.GoalEditSource
import hm.OnBoardingScreen
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class StandaloneStepActivityTest {

    private val backend = BackendServer.startForApp()
    /**
     * These are getters, so each access reads the current application and its repository again.
     */
    private val app get() = RuntimeEnvironment.getApplication() as WomanCalendarApp
    private val profiles get() = (app.dependencies as AppComponent).getProfileRepository()

    @Before
    fun followPeriod() {
        // The changed profile is assigned back to current. Stage 0 is the value the back test
        // expects to stay unchanged.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now(); stage = 0 }
    }

    @After
    fun stopBackend() = backend.stop()

    private fun start() = Robolectric.buildActivity(
        StandaloneStepActivity::class.java,
        StandaloneStepActivity.createIntent(app, OnBoardingScreen.Goal(GoalEditSource.SETTINGS))
    ).setup().get()

    /**
     * The cast yields null until a GoalFragment is in flContent, so the wait lasts until the step
     * is shown.
     */
    private fun goalStep(activity: StandaloneStepActivity) = waitFor {
        activity.supportFragmentManager.findFragmentById(R.id.flContent) as? GoalFragment
    }!!

    @Test
    fun aGoalPickedOnTheStepIsStoredAndTheScreenCloses() {
        val activity = start()
        goalStep(activity).requireView().findViewById<View>(R.id.btnGoal4).performClick()

        // After btnGoal4 the stored stage must reach 4. The block yields null until it does.
        assertEquals(4, waitFor { profiles.current.stage.takeIf { it == 4 } })
        assertTrue(waitFor { activity.isFinishing.takeIf { it } } == true)
    }

    @Test
    fun backClosesTheScreenAndKeepsTheGoal() {
        val activity = start()
        goalStep(activity)
        // Back is sent through the OnBackPressedDispatcher, as a system back would be.
        activity.onBackPressedDispatcher.onBackPressed()

        assertTrue(activity.isFinishing)
        assertEquals(0, profiles.current.stage)
    }

    @Test
    fun withoutAStepTheScreenClosesAtOnce() {
        // A device skips onStart for an activity finished in onCreate, so only create runs here.
        val activity = Robolectric.buildActivity(StandaloneStepActivity::class.java).create().get()

        assertTrue(activity.isFinishing)
    }
}
