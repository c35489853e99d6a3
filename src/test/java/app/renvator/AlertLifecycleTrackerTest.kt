/*
 * Registers AlertLifecycleTracker on the application, resumes a plain AppCompatActivity, then
 * posts an alert to the service. It checks that the dialog shown over that activity carries the
 * message and that its positive button runs the action and closes the dialog. The main looper is
 * idled after posting and after clicking so the queued work runs.
 */
package app.renvator

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AlertLifecycleTrackerTest {

    @Test
    fun postedAlertShowsOverTheResumedActivityAndItsButtonRunsTheAction() {
        val service = AlertService()
        val application = RuntimeEnvironment.getApplication()
        // Registered before the activity is built, so the tracker sees that activity's whole
        // lifecycle up to resume.
        application.registerActivityLifecycleCallbacks(AlertLifecycleTracker(service))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        var confirmed = false

        service.postAlert(Alert("Backup", "Restore now?", "Yes", positiveAction = { confirmed = true }))
        ShadowLooper.idleMainLooper()

        // The most recent dialog Robolectric saw shown; the cast fails the test if it is not an
        // AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Restore now?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(confirmed)
        assertFalse(dialog.isShowing)
        controller.pause()
    }
}
