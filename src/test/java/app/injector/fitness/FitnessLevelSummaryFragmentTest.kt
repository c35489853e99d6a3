/*
 * Checks in Robolectric that the fitness-level summary step shows the height and BMI it derives
 * from a WeightLossSummary, and that its button hands a result back. The fragment is added to a
 * bare FragmentActivity. Its views are read after the main looper drains. A fragment-result
 * listener on the activity's manager, under the onboarding step key, catches what the button
 * posts.
 */
package app.injector.fitness

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding2.WeightLossSummary
import com.gartavio.womancalendar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FitnessLevelSummaryFragmentTest {

    @Test
    fun theSummaryShowsWeightAndBmiAndContinueEndsTheStep() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        // Registered before the fragment is added, so a result posted at any point is caught.
        // Because the activity is the lifecycle owner, results are delivered only while it is at
        // least started.
        activity.supportFragmentManager.setFragmentResultListener(
            OnBoardingStepFragment.REQUEST_KEY_ON_BOARDING_STEP, activity
        ) { _, bundle -> result = bundle }
        val summary = WeightLossSummary(currentWeight = 80f, goalWeight = 70f, height = 165.0)
        // The second argument is passed as null and the step must still render from the summary
        // alone.
        val step = FitnessLevelSummaryFragment.newInstance(summary, null)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, step).commitNow()
        // Drains anything the fragment posted during creation before its views are read.
        ShadowLooper.idleMainLooper()

        val view = step.requireView()
        // Height 165.0 is shown without its fraction, followed by the unit.
        assertEquals("165 cm", view.findViewById<TextView>(R.id.tvHeightValue).text.toString())
        // 80 kg at 1.65 m: 80 / 1.65² = 29.4
        assertEquals("29.4", view.findViewById<TextView>(R.id.tvBMIValue).text.toString())

        // The button is taken as the first MaterialButton among the root's direct children, so it
        // has to stay a direct child of the layout root for this lookup to find it.
        val root = view as android.view.ViewGroup
        (0 until root.childCount).map(root::getChildAt)
            .first { it is com.google.android.material.button.MaterialButton }.performClick()
        ShadowLooper.idleMainLooper()
        // Any bundle counts; its contents are not checked here.
        assertNotNull(result)
    }
}
