package app.onboarding2

import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import intro.IntroFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import review.IntroReviewFragment

@RunWith(RobolectricTestRunner::class)
class OnBoardingMainFlowFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aFirstStartShowsTheFlowWithItsIntroStep() {
        val activity = Robolectric.buildActivity(OnBoardingEntryActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val flow = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(flow is OnBoardingMainFlowFragment)
        flow as OnBoardingMainFlowFragment
        flow.childFragmentManager.executePendingTransactions()
        val step = flow.childFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertNotNull(step)
        assertTrue(step is IntroReviewFragment || step is IntroFragment)
        assertTrue(step!!.isAdded)
    }
}
