/*
 * Checks that RedirectActivity is declared in the manifest and finishes at once with
 * RESULT_CANCELED. This holds both when it is launched and when RedirectEventHandler hands it a
 * PaymentEvent.
 */
package app.otp

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import spay.sdk.RedirectActivity

@RunWith(RobolectricTestRunner::class)
class RedirectEventHandlerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theRedirectScreenIsDeclaredAndClosesCancelled() {
        val intent = Intent(context, RedirectActivity::class.java)
        // resolveActivity returns null for an activity the manifest doesn't declare, which fails
        // the check.
        assertNotNull(context.packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(RedirectActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun aPaymentEventIsHandedToTheRedirectScreen() = runBlocking {
        // The controller is only built, not set up, so the activity hasn't gone through onCreate
        // when the event is emitted.
        val controller = Robolectric.buildActivity(RedirectActivity::class.java)
        val activity = controller.get()
        val event = PaymentEvent("bank app answered")
        RedirectEventHandler(activity).emit(event)
        // The event's handled flag must be set by the handler, and the activity must then finish
        // cancelled.
        assertTrue(event.hasBeenHandled)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
