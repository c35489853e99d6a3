/*
 * Hosts CreateOtpFragment in a themed FragmentActivity and checks its two buttons. Requesting a
 * code ends in the SDK's create-OTP error toast with the screen left open, and cancelling finishes
 * the activity with RESULT_CANCELED.
 */
package app.otp

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.gartavio.womancalendar.R
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPaySdkInitializer

@RunWith(RobolectricTestRunner::class)
class CreateOtpFragmentTest {

    @Test
    fun getCodeEndsInTheServiceBeingUnavailableAndCancelClosesTheScreenCancelled() {
        val app = RuntimeEnvironment.getApplication()
        // Setting the pay SDK up makes the component that the code screen is injected from.
        SberPaySdkInitializer.initialize(app)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        // The theme is set right after create and before the fragment is added, so the fragment's
        // views inflate with AppTheme.
        val activity = controller.get().apply { setTheme(R.style.AppTheme) }
        controller.start().resume()
        val screen = CreateOtpFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        screen.viewBinding!!.primaryButton.performClick()
        val unavailable = app.getString(ru.evtatia.sdk.kassa.payments.R.string.spay_create_otp_error)
        // Polls until a toast exists; its text must be the SDK's create-OTP error string.
        assertEquals(unavailable, waitFor { ShadowToast.getTextOfLatestToast() })
        assertFalse(activity.isFinishing)

        screen.viewBinding!!.secondaryButton.performClick()
        // takeIf turns false into null, so waitFor keeps polling until the activity is finishing.
        assertEquals(true, waitFor { activity.isFinishing.takeIf { it } })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // Drives the controller through to destroy, so the activity's lifecycle ends within the
        // test.
        controller.pause().stop().destroy()
    }
}
