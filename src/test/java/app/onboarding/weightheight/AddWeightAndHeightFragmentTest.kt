/*
 * Hosts the weight-and-height onboarding step in a bare FragmentActivity under Robolectric and
 * checks both of its outputs: the Bundle it posts as a fragment result and the weight entry stored
 * in the service held in weights. The result listener is registered before the fragment is added,
 * so no result the step posts can be missed.
 */
package app.onboarding.weightheight

import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.di2.AppComponent
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingStepResult
import app.onboarding2.Step
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddWeightAndHeightFragmentTest {

    @Test
    fun enteredWeightIsStoredAndWeightAndHeightGoOnToTheFlow() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val weights = (app.dependencies as AppComponent).getPushService()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        // The activity is the lifecycle owner, and the lambda keeps the last Bundle delivered
        // under this request key; waitFor below polls until that variable is non-null.
        activity.supportFragmentManager.setFragmentResultListener(
            OnBoardingStepFragment.REQUEST_KEY_ON_BOARDING_STEP, activity
        ) { _, bundle -> result = bundle }
        val step = AddWeightAndHeightFragment.newInstance(Step.AddWeightAndHeight.toolbarConfig)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, step).commitNow()

        // The user types 70 kg and 165 cm, then continues once the button is enabled.
        val view = step.requireView()
        view.findViewById<EditText>(R.id.edtWeight).setText("70")
        view.findViewById<EditText>(R.id.edtHeight).setText("165")
        val next = view.findViewById<android.view.View>(R.id.btnNext)
        host.runUntil { next.isEnabled }
        next.performClick()

        // The expected pair holds the weight as a Float (70f) and the height as a Double (165.0),
        // so the equality check also fixes those types.
        val stepResult = host.waitFor { result }!!.getSerializable("on_boarding_step_result")
        assertEquals(OnBoardingStepResult.Result(Pair(70f, 165.0)), stepResult)
        // fetchAll must return exactly one entry, because single() throws on zero or several, and
        // that entry must hold 70f.
        assertEquals(70f, runBlocking { weights.fetchAll() }.single().value)
    }
}
