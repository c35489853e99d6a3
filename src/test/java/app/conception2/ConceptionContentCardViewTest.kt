/*
 * Checks that a user at profile stage 2 sees the conception content card on the main tab and that
 * clicking the card's inner container starts ConceptionContentActivity. The profile is written
 * before the root activity is built, and the queue of started activities is drained before the
 * click so that only the start caused by the click is read.
 */
package app.conception2

import android.view.View
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.conception.ui.ConceptionContentActivity
import com.gartavio.womancalendar.root.ui.RootActivity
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

@RunWith(RobolectricTestRunner::class)
class ConceptionContentCardViewTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theConceptionCardOpensTheConceptionContent() {
        val app = RuntimeEnvironment.getApplication()
        val profiles = ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        // A user planning a pregnancy (stage 2) sees the conception cards on the main tab.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now(); stage = 2 }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()

        // findViewById returns null until the card is in the layout, so this polls for up to 20
        // 000 ms.
        val card = waitFor(20_000) { activity.findViewById<ConceptionContentCardView>(R.id.conceptionContentCard) }
        val application = shadowOf(app)
        while (application.nextStartedActivity != null) { }
        // The click goes to the card's cardContainer child, not to the card view itself.
        card!!.findViewById<View>(R.id.cardContainer).performClick()

        assertEquals(ConceptionContentActivity::class.java.name, waitFor { application.nextStartedActivity }?.component?.className)
    }
}
