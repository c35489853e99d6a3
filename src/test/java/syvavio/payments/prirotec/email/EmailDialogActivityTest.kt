/*
 * Opens EmailDialogActivity with the intent that EmailResultContract builds and checks the round
 * trip. Send is on screen but disabled at first, and it becomes enabled once the field holds an
 * address. A click finishes the activity with a result that the same contract parses back into
 * EmailResult.Success carrying the typed address.
 */
package syvavio.payments.prirotec.email

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import com.gartavio.womancalendar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmailDialogActivityTest {

    @Test
    fun aValidAddressIsReturnedForTheReceipt() {
        val app = RuntimeEnvironment.getApplication()
        // The payment launcher asks for the receipt's e-mail through this contract.
        val contract = EmailResultContract()
        val activity = Robolectric.buildActivity(EmailDialogActivity::class.java, contract.createIntent(app, Unit))
            .setup().get()
        val submit = activity.findViewById<View>(R.id.submit_button)
        val field = activity.findViewById<EditText>(R.id.email_field)

        // The field and Send are on the screen.
        assertTrue(field.getGlobalVisibleRect(Rect()) && submit.getGlobalVisibleRect(Rect()))
        // With the field still empty, Send must be disabled.
        assertFalse(submit.isEnabled)
        field.setText("anna@example.com")
        assertTrue(submit.isEnabled)
        submit.performClick()

        assertTrue(activity.isFinishing)
        // The shadow exposes the result code and intent the activity set, which parseResult reads
        // as the caller would.
        val result = shadowOf(activity)
        assertEquals(EmailResult.Success("anna@example.com"), contract.parseResult(result.resultCode, result.resultIntent))
    }
}
