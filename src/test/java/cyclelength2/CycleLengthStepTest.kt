/*
 * Checks that the onboarding cycle-length step, when next is pressed without any change, reports
 * the profile's cycle length as its result. The fragment is hosted in a FragmentActivity that
 * listens on the onboarding step request key. Next is clicked through the view's data binding, the
 * looper is idled, and the bundle's result is compared.
 */
package cyclelength2

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.binding.LengthPickerBaseBinding
import app.di2.AppComponent
import app.onboarding.bundles.OnBoardingStepFragment
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import scope.ScopeResult

@RunWith(RobolectricTestRunner::class)
class CycleLengthStepTest {

    @Test
    fun theStepCompletesWithTheProfilesCycleLength() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        // The expected value is read before the step exists, so it is the length in place when the
        // step opens.
        val cycleLength = profiles.current.cycleLength

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        // Registered with the activity as lifecycle owner before the step is added; setup has
        // already brought the activity to resumed, so the result is delivered at once.
        activity.supportFragmentManager.setFragmentResultListener(
            OnBoardingStepFragment.REQUEST_KEY_ON_BOARDING_STEP, activity
        ) { _, bundle -> result = bundle }
        // The track-cycle onboarding flow shows this step for its CycleLength state.
        val step = CycleLengthFragment.newInstance(null)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, step).commitNow()
        // Runs work the step posted while starting, before its button is pressed.
        ShadowLooper.idleMainLooper()

        DataBindingUtil.getBinding<LengthPickerBaseBinding>(step.requireView())!!.nextButton.performClick()
        ShadowLooper.idleMainLooper()

        // If no result arrived, result!! throws and the test fails.
        assertEquals(ScopeResult.Completed(cycleLength), result!!.getSerializable("on_boarding_step_result"))
    }
}
