/*
 * Checks the PIN-recovery feedback mail. A mail activity is registered in Robolectric's package
 * manager so that mailto intents resolve. sendFeedback hands its intent to a callback instead of
 * starting it, and the test checks that chooser, its wrapped mail intent, the subject and the body
 * lines.
 */
package app.feedback

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import app.common.StoryId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackUtilsTest {

    @Test
    fun pinRequestMailCarriesUserPremiumStateAndPin() {
        val app = RuntimeEnvironment.getApplication()
        // A mail app that handles mailto: is installed.
        val mailApp = ComponentName("org.example.mail", "org.example.mail.Compose")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(mailApp)
            // The filter matches SENDTO with the default category and the mailto scheme, which the
            // feedback intent needs to find a handler.
            addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
        val id = StoryId.newId()
        var sent: Intent? = null
        FeedbackUtils.sendFeedback(app, FeedbackData(id, isPremium = true, encryptedPin = "ENC-PIN", emailSubject = FeedbackUtils.FeedbackType.PIN)) { sent = it }

        // The callback receives a chooser whose EXTRA_INTENT holds the actual mail intent.
        val mail = sent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER, sent!!.action)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("[Forgot Password] Period Tracker Android App", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // Lines are trimmed before matching, so indentation in the body does not matter; the full
        // body is the failure message.
        val lines = body.lines().map { it.trim() }
        assertTrue(body, "UUID $id" in lines && "Premium: True" in lines && "ENC-PIN" in lines)
    }
}
