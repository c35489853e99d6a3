/*
 * Checks that the main screen, opened with no launcher before it, still leaves the navigator with
 * a loaded session that has an id, and that no background error is thrown in the three seconds
 * after. A backend server runs for each test instance. The @After method stops the server and
 * restores the default uncaught-exception handler, so later tests in the same JVM do not add to
 * this test's list.
 */
package com.gartavio.womancalendar

import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.root.ui.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDateTime
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class WomanCalendarAppTest {

    private val backend = BackendServer.startForApp()

    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun stopBackend() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        backend.stop()
    }

    @Test
    fun theMainScreenStartedWithoutTheLauncherHasASessionForItsBannerSlots() {
        // Errors of background coroutines end up here, as they would end the app on a device.
        val uncaught = Collections.synchronizedList(mutableListOf<Throwable>())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // The profile is written back through the repository's setter with a current timestamp
        // before any screen is built.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // Before the activity exists the navigator has nothing loaded, and the non-null id checked
        // later is measured against this.
        assertNull(component.getNavigator().load())

        // As after the process was ended: the main screen comes back with no launcher before it.
        Robolectric.buildActivity(RootActivity::class.java).setup()
        assertNotNull(component.getNavigator().load()?.id)

        // Three seconds of real time, idling the main looper every 20 ms, lets work started by the
        // screen run and post back; any throw reaches uncaught through the handler set above.
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Stack traces are compared instead of the throwables, so a failure prints every error in
        // full.
        assertEquals(emptyList<String>(), uncaught.map { it.stackTraceToString() })
    }
}
