package app.onboarding.calculation

import androidx.fragment.app.FragmentActivity
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalculationFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theStepAsksTheBackEndForThePriceGroupAndStoresIt() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        // The profile is made as the app makes it on a first start: its first read stores a new id.
        component.getProfileRepository().current
        val storage = component.getKeyValueStorage()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CalculationFragment.newInstance(false, null)).commitNow()

        val stored = host.waitFor { storage.getBoolean("is_price_group_set", false).takeIf { it } }
        assertEquals(true, stored)
    }
}
