/*
 * Tests the self-care initial page against the profile in the app's dependency graph. Both tests
 * write birth year 1990 into the profile before the page is added to a plain FragmentActivity. One
 * test waits for a view showing that year. The other opens the year picker and checks that
 * removing the page dismisses the picker.
 */
package app.ui.selfcare

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.binding.OnboardingBinding
import app.di2.AppComponent
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SelfCareInitialFragmentTest {

    @Test
    fun thePageShowsTheProfilesYearOfBirth() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        // Written before the fragment is created, so the page's first read sees 1990.
        profiles.current = profiles.current.apply { birthYear = 1990 }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The self-care entry shows this page for its INITIAL state.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SelfCareInitialFragment.create()).commitNow()

        // Idles the main looper on each poll, then searches the whole window for views whose text
        // contains "1990".
        assertNotNull(waitFor {
            ShadowLooper.idleMainLooper()
            ArrayList<View>().apply {
                activity.window.decorView.findViewsWithText(this, "1990", View.FIND_VIEWS_WITH_TEXT)
            }.firstOrNull()
        })
    }

    @Test
    fun anOpenYearPickerIsDismissedWhenThePageIsRemoved() {
        val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { birthYear = 1990 }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SelfCareInitialFragment.create()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        // The binding is taken from the page's root view; a click on fourthLayout is what opens
        // the year picker.
        DataBindingUtil.getBinding<OnboardingBinding>(fragment.requireView())!!.fourthLayout.performClick()
        ShadowLooper.idleMainLooper()
        // Robolectric's latest dialog is the one opened by the click just above.
        val picker = ShadowDialog.getLatestDialog()
        assertTrue(picker.isShowing)

        // commitNow removes the page synchronously, so the dismissal can be checked at once
        // without idling.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()

        assertFalse(picker.isShowing)
    }
}
