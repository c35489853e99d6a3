package app.onboarding4

import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime

// The launcher's start-up chain records the app's start version code for a new user, so the
// experiments gated on it (above 304) see this build; a user who completed onboarding before keeps
// the old default.
@RunWith(RobolectricTestRunner::class)
class InitUserUseCaseTest {

    private val backend = BackendServer.startForApp()
    private val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aFirstStartRecordsThisBuildAsTheStartVersion() {
        launch()
        assertEquals(317, component.getDataRepository().versionCode)
    }

    @Test
    fun aStartAfterOnboardingKeepsTheDefaultStartVersion() {
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        launch()
        assertEquals(72, component.getDataRepository().versionCode)
    }

    private fun launch() {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    }
}
