/*
 * Stores a profile whose reminder holds a PIN, launches the auth settings activity under
 * Robolectric, and polls the main looper until the change-PIN row becomes visible.
 */
package com.gartavio.womancalendar.settings.auth.ui

import android.view.View
import app.auth2.Reminder
import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFor
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AuthSettingsScreenTest {

    @Test
    fun withAPinSetTheScreenOffersToChangeIt() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        // The profile is changed and assigned back through the repository before the activity is
        // built, so the screen finds a PIN when it first loads.
        profiles.current = profiles.current.apply { reminder = Reminder(1, "1234") }

        val activity = Robolectric.buildActivity(AuthSettingsActivity::class.java).setup().get()

        // The presenter reads the stored PIN when the screen attaches and shows the change-PIN row.
        val editPin = activity.findViewById<View>(R.id.svEditPinCode)
        // On each call the block drains the main looper and returns the row only once it is
        // visible, and null before that, so waitFor has nothing until the presenter has shown it.
        assertNotNull(waitFor {
            ShadowLooper.idleMainLooper()
            editPin.takeIf { it.visibility == View.VISIBLE }
        })
    }
}
