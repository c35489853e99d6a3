/*
 * Tests where LauncherActivity sends a user on start, with a local backend running. With no
 * profile it goes to onboarding, and with a stamped profile it goes to RootActivity. With a
 * stamped profile and a cycle that began 70 days ago, RootActivity then opens onboarding at the
 * PeriodLate step. Every check reads started activities through nextStarted, which polls the
 * application shadow because the start-up chain finishes off the main thread. Each call takes one
 * intent off the shared queue, so the third test first drops the intent from its first start.
 */
package com.gartavio.womancalendar.launcher

import android.Manifest
import android.content.Intent
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import app.period.state.PeriodState
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    /**
     * A new server is made for each test method and is stopped after it.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aFirstStartWithNoProfileGoesToOnboarding() {
        // Only the launch matters here; the started intent is read through nextStarted.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertEquals(OnBoardingEntryActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun aStartAfterOnboardingOpensTheMainScreen() {
        val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        // This stamp alone changes the route from onboarding to RootActivity.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertEquals(RootActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun aLateUsersStartAsksTheLatePeriodQuestionOverTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        // A new user: the first start goes to onboarding, where she allows notifications and gives
        // her last period, 70 days ago: the cycle is past 60 days and the period is late.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // Drops the onboarding intent from the first start so the next read sees only what follows
        // the second start.
        nextStarted()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // The period runs from start to start + 4, five days that end 66 days ago.
        val start = LocalDate.now().minusDays(70)
        runBlocking { component.getCycleRepository().insert(Cycle(0, start, start.plusDays(4), IntegerList())) }

        // The second start, now with a stamped profile and a stored cycle.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // RootActivity is built from the launcher's own intent so that its extras carry over; the
        // next start after it must be the late-period question.
        Robolectric.buildActivity(RootActivity::class.java, nextStarted()).setup()

        val question = nextStarted()!!
        assertEquals(OnBoardingEntryActivity::class.java.name, question.component?.className)
        // The step extra is read back as a Serializable and compared by equality with
        // PeriodState.PeriodLate.
        assertEquals(PeriodState.PeriodLate, question.getSerializableExtra(OnBoardingEntryActivity.PARAM_ON_BOARDING_STEP))
    }

    // The launcher's start-up chain runs on Rx's io threads and comes back on the main looper.
    private fun nextStarted(): Intent? {
        // The application's shadow records starts from every activity, not only the one just
        // built.
        val application = shadowOf(RuntimeEnvironment.getApplication())
        // A wall-clock budget of 20 seconds, checked every 20 ms, so at most about 1000 rounds.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // Runs work posted back to the main looper, such as results coming from io threads,
            // before each check.
            ShadowLooper.idleMainLooper()
            application.nextStartedActivity?.let { return it }
            // Sleeping gives the io threads time to progress between looper drains.
            Thread.sleep(20)
        }
        // After the budget runs out, null makes the callers' class-name checks fail.
        return null
    }
}
