/*
 * Tests the intro onboarding step hosted in a bare FragmentActivity. In the first test, each Next
 * returns the current reviewer image to scale 1 and raises the next one to 1.6; Next on the third
 * review posts ScopeResult.Completed under the step request key. The second test finds the pager's
 * review pages by their fragment tags and checks each page's review text and author before and
 * after a Next.
 */
package intro

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.gartavio.womancalendar.R
import onboarding.intro.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scope.ScopeResult
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IntroFragmentTest {

    @Test
    fun nextRaisesEachReviewInTurnThenCompletesTheStep() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("on_boarding_step_request", activity) { _, bundle ->
            result = bundle
        }
        val step = IntroFragment.newInstance(null, Country.FRANCE, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, step).commitNow()
        val view = step.requireView()
        val next = view.findViewById<View>(R.id.btnNext)
        // settle moves the main looper's clock two seconds ahead, so queued animations and posted
        // work run before any scale or text is read.
        val settle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }

        settle()
        // Before any click, the first review is already the raised one.
        assertEquals(1.6f, view.findViewById<View>(R.id.ivGirl1).scaleX)

        // The first Next lowers the first review and raises the second.
        next.performClick()
        settle()
        assertEquals(1f, view.findViewById<View>(R.id.ivGirl1).scaleX)
        assertEquals(1.6f, view.findViewById<View>(R.id.ivGirl2).scaleX)

        next.performClick()
        settle()
        assertEquals(1.6f, view.findViewById<View>(R.id.ivGirl3).scaleX)
        // Two Nexts only move between reviews, so no step result has been posted yet.
        assertNull(result)

        // Next on the last review completes the step.
        next.performClick()
        // The result can arrive after further looper work, so waitFor polls until it is set. The
        // bundle holds the ScopeResult under "on_boarding_step_result".
        assertTrue(host.waitFor { result }?.getSerializable("on_boarding_step_result") is ScopeResult.Completed)
    }

    @Test
    fun theReviewPagesShowEachReviewsTextAndAuthor() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val step = IntroFragment.newInstance(null, Country.FRANCE, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, step).commitNow()
        val settle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
        // The pager's adapter tags each review page "f" and its position.
        val page = { index: Int -> activity.supportFragmentManager.findFragmentByTag("f$index")!!.requireView() }

        settle()
        // After the first settle only page "f0" is needed. The !! inside page fails the test if
        // that fragment does not exist.
        assertEquals("Intro review 1", page(0).findViewById<TextView>(R.id.tvReview).text.toString())
        assertEquals("Intro author 1", page(0).findViewById<TextView>(R.id.tvAuthor).text.toString())

        // Next turns the pager to the second review.
        step.requireView().findViewById<View>(R.id.btnNext).performClick()
        settle()
        // Next moves currentItem from 0 to 1, and page "f1" is then read by the same tag rule.
        assertEquals(1, step.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals("Intro review 2", page(1).findViewById<TextView>(R.id.tvReview).text.toString())
        assertEquals("Intro author 2", page(1).findViewById<TextView>(R.id.tvAuthor).text.toString())
    }
}
