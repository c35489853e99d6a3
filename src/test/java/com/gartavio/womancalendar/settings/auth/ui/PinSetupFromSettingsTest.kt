/*
 * Drives PIN setup from the auth settings screen the way a user would. A profile with no pass is
 * stored, the PIN switch is tapped to open the setup fragment, and digits are tapped on its
 * keypad. Each test calls openPinSetup first, because type needs the fragment it returns. One test
 * enters the same PIN twice and checks both the saved reminder and the closed dialog. The other
 * enters two different PINs and checks that nothing changed.
 */
package com.gartavio.womancalendar.settings.auth.ui

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import app.auth2.Reminder
import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.pin.setup.ui.PinSetupFragment
import host.waitFor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PinSetupFromSettingsTest {

    /**
     * These are getters, not stored values, so each access resolves the application and its
     * repository again.
     */
    private val app get() = RuntimeEnvironment.getApplication() as WomanCalendarApp
    private val profiles get() = (app.dependencies as AppComponent).getProfileRepository()

    private fun openPinSetup(): Pair<AuthSettingsActivity, PinSetupFragment> {
        // A stored profile with no pass, as after onboarding.
        profiles.current = profiles.current.apply { reminder = Reminder(0, null) }
        val activity = Robolectric.buildActivity(AuthSettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The PIN switch reports only presses, as a user's tap is.
        val switch = views(activity.findViewById(R.id.svPinCode)).filterIsInstance<CompoundButton>().first()
        switch.isPressed = true
        switch.performClick()
        ShadowLooper.idleMainLooper()
        // The cast throws if the click did not add the fragment under its tag, so a switch that
        // failed to open setup fails here.
        val fragment = activity.supportFragmentManager.findFragmentByTag(PinSetupFragment.TAG) as PinSetupFragment
        return activity to fragment
    }

    /**
     * Walks depth-first, listing a parent before its children. A lone view gives a list of one,
     * and a ViewGroup with two leaf children gives three views.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun type(fragment: PinSetupFragment, pin: String) {
        val keys = views(fragment.requireView()).filterIsInstance<TextView>()
        // Each digit clicks the first TextView whose text is that digit and that has a click
        // listener, which skips plain labels showing the same digit. A digit with no such key
        // makes first throw NoSuchElementException.
        pin.forEach { digit -> keys.first { it.text == digit.toString() && it.hasOnClickListeners() }.performClick() }
        // The input checks the PIN 250 ms after its last digit.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
    }

    @Test
    fun theSwitchOpensPinSetupAndAConfirmedPinIsSaved() {
        val (activity, fragment) = openPinSetup()

        type(fragment, "2580")
        // After the first entry the title switches to the retype prompt, which shows the first PIN
        // was taken.
        assertEquals(activity.getString(R.string.pin_setup_retype), fragment.binding.titleText.text.toString())
        type(fragment, "2580")

        // The confirmed PIN lands in the profile as Reminder(1, "2580"), the same shape
        // AuthSettingsScreenTest stores by hand for a set PIN.
        assertEquals(Reminder(1, "2580"), profiles.current.reminder)
        // The dialog closes and the screen reloads the pass, so the change-PIN row shows.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertNull(activity.supportFragmentManager.findFragmentByTag(PinSetupFragment.TAG))
        val editPin = activity.findViewById<View>(R.id.svEditPinCode)
        assertNotNull(waitFor {
            ShadowLooper.idleMainLooper()
            editPin.takeIf { it.visibility == View.VISIBLE }
        })
    }

    @Test
    fun aMismatchedConfirmationSavesNothing() {
        // The activity is not needed here; the final check reaches the fragment manager through
        // the fragment's own activity.
        val (_, fragment) = openPinSetup()

        type(fragment, "2580")
        type(fragment, "1111")

        // Only an exact match saves; the pass stays unset and the dialog stays open for a retry.
        assertEquals(Reminder(0, null), profiles.current.reminder)
        assertNotNull(fragment.activity?.supportFragmentManager?.findFragmentByTag(PinSetupFragment.TAG))
    }
}
