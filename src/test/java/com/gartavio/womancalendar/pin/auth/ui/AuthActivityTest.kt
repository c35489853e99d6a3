package com.gartavio.womancalendar.pin.auth.ui

import android.app.Activity
import app.auth2.Reminder
import app.di2.AppComponent
import authmode.AuthMode
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.pin.extras.PinInputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    @Test
    fun aWrongPinIsRefusedAndTheStoredOneUnlocks() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { reminder = Reminder(1, "1234") }

        val activity = Robolectric.buildActivity(
            AuthActivity::class.java,
            AuthActivity.createIntent(app, AuthMode.AUTH),
        ).setup().get()
        val pinInput = activity.findViewById<PinInputView>(R.id.pinInputView)

        "0000".forEach { pinInput.onDigitClick(it.digitToInt()) }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(app.getString(R.string.auth_pin_invalid), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        "1234".forEach { pinInput.onDigitClick(it.digitToInt()) }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
