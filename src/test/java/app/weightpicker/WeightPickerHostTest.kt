/*
 * Checks that finishing the weight-picker onboarding step with no stored weight saves the picker's
 * default as the first weight. The test hosts the step in a bare FragmentActivity and listens for
 * the onboarding step result. It waits for the picker to settle on its value, clicks save, then
 * waits for the result bundle and reads back every stored entry.
 */
package app.weightpicker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.di2.AppComponent
import app.onboarding.bundles.OnBoardingStepFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.extras.picker.WeightPicker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WeightPickerHostTest {

    @Test
    fun aFirstPickedWeightIsStoredWhenTheStepCompletes() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val weights = (app.dependencies as AppComponent).getPushService()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        // The listener is registered before the step is added, so a result set as soon as save is
        // clicked is not missed. Its lifecycle owner is the activity, which stays live for the
        // whole test.
        activity.supportFragmentManager.setFragmentResultListener(
            OnBoardingStepFragment.REQUEST_KEY_ON_BOARDING_STEP, activity
        ) { _, bundle -> result = bundle }
        val step = WeightPickerHost.newInstance(null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, step).commitNow()

        // No weight is stored yet, so the picker opens on its default of 62 kg.
        val view = step.requireView()
        host.runUntil { view.findViewById<WeightPicker>(R.id.weightPicker).getValue() == 62.0 }
        view.findViewById<View>(R.id.btnSave).performClick()

        assertNotNull(host.waitFor { result })
        // fetchAll returns every stored entry, so a one-element list also shows that the save
        // stored no duplicate.
        assertEquals(listOf(62f), runBlocking { weights.fetchAll() }.map { it.value })
    }
}
