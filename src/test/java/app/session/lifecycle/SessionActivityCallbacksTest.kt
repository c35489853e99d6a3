/*
 * Drives SessionActivityCallbacks with two activities over one SessionHolder to check when a
 * session ends and when it is renewed. The session gets an end only when the last started activity
 * stops. Coming back when the end is less than 30 seconds old keeps the same id and clears the
 * end, while an end 31 seconds old starts a session with a new id. The SDK proxy answers 0 to
 * every call and the analytics listener drops its events.
 */
package app.session.lifecycle

import android.app.Activity
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.installation.HoursSinceInstall
import app.update.InAppUpdateManager
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.usecase.SessionRefreshAction
import session.usecase.SessionTouchAction
import session2.SessionHolder

@RunWith(RobolectricTestRunner::class)
class SessionActivityCallbacksTest {

    @Test
    fun sessionEndsInBackgroundAndRenewsOnlyWithin30Seconds() {
        val application = RuntimeEnvironment.getApplication()
        // Outside parties: the attribution SDK and the analytics listener
        val sdk = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SdkSettings::class.java)) { _, _, _ -> 0L } as SdkSettings
        val store = SessionHolder()
        val callbacks = SessionActivityCallbacks(
            InAppUpdateManager(application, TrackEventUseCase(object : AnalyticsListener { override fun onEvent(event: AnalyticsEvent) {} }, HoursSinceInstall(sdk))),
            SessionRefreshAction(store),
            SessionTouchAction(store)
        )
        application.registerActivityLifecycleCallbacks(callbacks)

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        // Starting the first activity creates the session whose id the later steps compare.
        val id = store.load()!!.id
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        // The second activity is still started, so stopping the first does not end the session.
        assertNull(store.load()!!.end)
        second.pause().stop()
        assertNotNull(store.load()!!.end)

        // Right after the stop the end is seconds old, so the same session resumes.
        second.restart().resume()
        assertEquals(id, store.load()!!.id)
        assertNull(store.load()!!.end)
        second.pause().stop()

        // Backdates the end to 31 seconds ago, just past the 30-second window.
        store.save(store.load()!!.copy(end = LocalDateTime.now().minusSeconds(31)))
        second.restart().resume()
        assertNotEquals(id, store.load()!!.id)
        assertNull(store.load()!!.end)
        // Unregistering keeps these callbacks from reacting to activities of later tests.
        application.unregisterActivityLifecycleCallbacks(callbacks)
    }
}
