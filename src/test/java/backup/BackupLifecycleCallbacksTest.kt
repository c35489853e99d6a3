package backup

import android.content.Intent
import android.widget.TextView
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import org.threeten.bp.LocalDateTime
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BackupLifecycleCallbacksTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun afterARestoreTheNextScreenShowsTheSuccessAlert() {
        val app = RuntimeEnvironment.getApplication()
        val restarted = LauncherActivity.newBackupIntent(app, null, RestoreResult.RESTORE_SUCCESS, null)
        Robolectric.buildActivity(LauncherActivity::class.java, restarted).setup()
        // The launcher itself shows nothing; it hands the extras on.
        assertEquals(null, ShadowDialog.getLatestDialog())

        val next = nextStarted()
        assertEquals(OnBoardingEntryActivity::class.java.name, next?.component?.className)
        assertEquals(RestoreResult.RESTORE_SUCCESS.name, next!!.getStringExtra("backup_action"))

        // The activity that resumes with those extras shows the alert (the main screen here: the
        // onboarding flow's own fragments are outside this test).
        val profiles = ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val screen = Robolectric.buildActivity(RootActivity::class.java, Intent(app, RootActivity::class.java).putExtras(next)).setup().get()
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog?.isShowing == true)
        assertEquals(
            app.getString(R.string.backup_alert_success_message),
            dialog!!.findViewById<TextView>(android.R.id.message).text.toString()
        )
        // The extras are used up, so the alert is shown once.
        assertEquals(false, screen.intent.hasExtra("backup_action"))
    }

    // The launcher's start-up chain runs on Rx's io threads and comes back on the main looper.
    private fun nextStarted(): Intent? {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            application.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
