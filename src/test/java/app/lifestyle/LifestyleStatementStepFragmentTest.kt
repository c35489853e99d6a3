/*
 * Checks that the lifestyle statement step takes its title from the lifestyle saved in the app's
 * key-value storage, and that its button posts a Completed step result. The lifestyle is saved
 * through SaveUserLifestyleAction on the app component's storage before the fragment is created,
 * so the fragment finds it on first display.
 */
package app.lifestyle

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.di2.AppComponent
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding4.SaveUserLifestyleAction
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import onboarding7.Lifestyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import scope.ScopeResult
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class LifestyleStatementStepFragmentTest {

    @Test
    fun theStepShowsTheStoredLifestyleAndNextEndsTheStep() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val storage = (app.dependencies as AppComponent).getKeyValueStorage()
        // MOBILE is expected to select the high-level title asserted below.
        SaveUserLifestyleAction(storage).execute(Lifestyle.MOBILE, Unit)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        // Registered before the fragment is added, on the same manager and key the step posts to.
        activity.supportFragmentManager.setFragmentResultListener(
            OnBoardingStepFragment.REQUEST_KEY_ON_BOARDING_STEP, activity
        ) { _, bundle -> result = bundle }
        val step = LifestyleStatementStepFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, step).commitNow()
        // Drains work posted during creation before the title is read.
        ShadowLooper.idleMainLooper()

        val title = step.requireView().findViewById<TextView>(R.id.tvTitle)
        assertEquals(app.getString(R.string.on_boarding_premium_lifestyle_title_high_level), title.text.toString())

        // The button is the first MaterialButton among the root's direct children.
        val root = step.requireView() as android.view.ViewGroup
        (0 until root.childCount).map(root::getChildAt)
            .first { it is com.google.android.material.button.MaterialButton }.performClick()
        ShadowLooper.idleMainLooper()
        // The bundle must hold a serializable ScopeResult.Completed under this key. A missing
        // bundle, a missing key or any other type fails.
        assertTrue(result?.getSerializable("on_boarding_step_result") is ScopeResult.Completed)
    }
}
