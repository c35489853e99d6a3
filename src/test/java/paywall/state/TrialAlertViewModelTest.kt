package paywall.state

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.AppComponent
import com.gartavio.womancalendar.WomanCalendarApp
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paywall.trialalert.di.DaggerPurchaseComponent

@RunWith(RobolectricTestRunner::class)
class TrialAlertViewModelTest {

    @Test
    fun withNoStoredProfileNoTrialProductIsFetchedAndTheScreenClosesUnpurchased() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val dependencies = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        // Built as the trial-alert screen builds it, over the host activity's store billing.
        val factory = DaggerPurchaseComponent.factory().create(dependencies, activity).viewModelFactory()
        val viewModel = factory.create(TrialAlertViewModel::class.java, CreationExtras.Empty)

        // No profile is stored, so no price group names the products: the error is shown, then the screen is closed unpurchased.
        val effects = runBlocking { withTimeout(20_000) { viewModel.container.sideEffectFlow.take(2).toList() } }
        assertTrue(effects[0] is PurchaseResult.ErrorMessage)
        assertEquals(PurchaseResult.Purchased(false), effects[1])
        val state = viewModel.container.stateFlow.value
        assertNull(state.trialProduct)
        assertEquals(7, state.trialDays)
    }
}
