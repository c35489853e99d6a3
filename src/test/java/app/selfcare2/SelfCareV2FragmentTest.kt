/*
 * Hosts SelfCareV2Fragment in a bare FragmentActivity, waits for its tests page to have a view,
 * then switches the ViewPager2 to page 1 and waits for the instruments page to have one too. The
 * main looper is idled on each poll so the pager's child fragment transactions run.
 */
package app.selfcare2

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.gartavio.womancalendar.R
import host.waitFor
import mvp.inject.SelfCareV2TestsFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import selfcare.instruments.ui.SelfCareInstrumentsFragment

@RunWith(RobolectricTestRunner::class)
class SelfCareV2FragmentTest {

    @Test
    fun theTabShowsItsTestsAndInstrumentsPages() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The self-care entry shows this fragment for its DEFAULT_V2 state.
        val tab = SelfCareV2Fragment.newInstance()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, tab).commitNow()

        assertNotNull(waitFor {
            ShadowLooper.idleMainLooper()
            tab.childFragmentManager.fragments.filterIsInstance<SelfCareV2TestsFragment>()
                .firstOrNull()?.takeIf { it.view != null }
        })

        // false skips the smooth scroll, so the switch needs no animation frames.
        tab.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        assertNotNull(waitFor {
            ShadowLooper.idleMainLooper()
            tab.childFragmentManager.fragments.filterIsInstance<SelfCareInstrumentsFragment>()
                .firstOrNull()?.takeIf { it.view != null }
        })
    }
}
