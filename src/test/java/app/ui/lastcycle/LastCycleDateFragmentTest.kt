/*
 * Hosts LastCycleDateFragment in a plain FragmentActivity and listens for the onboarding step
 * result on the activity's fragment manager. Tapping the today button must put today's date into
 * the profile's birthDate and deliver a result bundle.
 */
package app.ui.lastcycle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.di2.AppComponent
import app.onboarding.bundles.OnBoardingStepFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class LastCycleDateFragmentTest {

    @Test
    fun theStepShowsTodayAndContinueStoresTheDateInTheProfile() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        // The profile is made as the app makes it on a first start: its first read stores a new id.
        profiles.current

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Stays null unless the step publishes a result under the onboarding step key.
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener(
            OnBoardingStepFragment.REQUEST_KEY_ON_BOARDING_STEP, activity
        ) { _, bundle -> result = bundle }
        val step = LastCycleDateFragment.newInstance(null)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, step).commitNow()
        ShadowLooper.idleMainLooper()

        step.requireView().findViewById<View>(R.id.todayButton).performClick()
        // Runs work the click posted to the main looper before the profile and result are checked.
        ShadowLooper.idleMainLooper()

        // The date is read back through the repository's get(), so the check covers what was
        // stored, not only what the screen shows.
        assertEquals(LocalDate.now(), profiles.get().birthDate)
        assertNotNull(result)
    }
}
