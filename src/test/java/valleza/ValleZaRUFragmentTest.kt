/*
 * Hosts ValleZaRUFragment alone in a bare FragmentActivity, taps its bound button and checks that
 * ScopeResult.Completed() arrives under the onboarding step keys on the activity's fragment
 * manager.
 */
package valleza

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.binding.ImageActionBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import scope.ScopeResult

@RunWith(RobolectricTestRunner::class)
class ValleZaRUFragmentTest {

    @Test
    fun thePrePaywallStepCompletesOnItsButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        // The listener is registered before the fragment is added, with the activity as lifecycle
        // owner, so a result posted to this manager is captured.
        activity.supportFragmentManager.setFragmentResultListener("on_boarding_step_request", activity) { _, bundle ->
            result = bundle
        }
        // The main onboarding flow shows this step when the RU store is available.
        val step = ValleZaRUFragment.newInstance(null)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, step).commitNow()
        ShadowLooper.idleMainLooper()

        DataBindingUtil.getBinding<ImageActionBinding>(step.requireView())!!.button.performClick()
        // Idling after the click lets the result reach the listener before result is read.
        ShadowLooper.idleMainLooper()

        assertEquals(ScopeResult.Completed(), result!!.getSerializable("on_boarding_step_result"))
    }
}
