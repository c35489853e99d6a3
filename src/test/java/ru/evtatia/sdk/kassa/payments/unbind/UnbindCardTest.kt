/*
 * Tests the unbind-card view model that UnbindViewModelProvider builds from UnbindModule, a
 * metrics reporter and a repository, with the last two passed in as lambdas. The reporter records
 * only putParam pairs, so the reported list shows exactly which status metric each unbind
 * produced. Each call on the view model is followed by idling the main looper, and then its state
 * is read from state.value.
 */
package ru.evtatia.sdk.kassa.payments.unbind

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.model.PaymentException
import ru.evtatia.sdk.kassa.payments.model.PaymentSuccess
import ru.evtatia.sdk.kassa.payments.model.Result
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindModule
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindViewModelProvider
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindRepository
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindServiceStandIn
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardContentLambda
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardState
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindViewModel

@RunWith(RobolectricTestRunner::class)
class UnbindCardTest {

    private val reported = mutableListOf<Pair<String, String>>()
    private val metrics = object : MetricsReporter {
        override fun putParam(key: String, value: String) { reported += key to value }
        // List and flag metrics are ignored; the tests check only params.
        override fun putParamList(key: String, value: List<*>) = Unit
        override fun putFlag(key: String, value: Boolean) = Unit
    }

    private fun viewModel(repository: UnbindRepository) =
        UnbindViewModelProvider(UnbindModule, { metrics }, { repository }).get() as UnbindViewModel

    @Test
    fun theScreenAsksTheServiceToUnbindAndKeepsTheCardWhenItIsUnavailable() {
        val viewModel = viewModel(UnbindServiceStandIn())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The content is invoked by hand with the current composer and 0 as its second argument,
        // so the screen is composed over the same view model the test drives.
        val content = UnbindCardContentLambda(viewModel)
        activity.setContent { content(currentComposer, 0) }
        // The card is shown first, so the unbind request below has a binding to act on.
        viewModel.showCard("card-1")
        ShadowLooper.idleMainLooper()

        viewModel.unbindCard()
        ShadowLooper.idleMainLooper()

        // After a failed unbind, the state stays Card for the same binding and carries the error.
        val state = viewModel.state.value as UnbindCardState.Card
        assertEquals("card-1", state.bindingId)
        assertEquals("service_unavailable", (state.error as PaymentException).errorType)
        // A failure is reported once, under the same key a success uses, with the value Fail.
        assertEquals(listOf("actionUnbindCardStatus" to "Fail"), reported)
    }

    @Test
    fun anUnboundCardIsReportedOnceAndCannotBeUnboundAgain() {
        val asked = mutableListOf<String>()
        val viewModel = viewModel(object : UnbindRepository {
            // Succeeds for any id and records which ids it was asked to unbind.
            override suspend fun unbindCard(bindingId: String): Result<Unit> = PaymentSuccess(Unit).also { asked += bindingId }
        })
        // No card has been shown yet, and the asked list below shows that this call asks the
        // repository nothing.
        viewModel.unbindCard()
        viewModel.showCard("card-2")
        viewModel.unbindCard()
        ShadowLooper.idleMainLooper()
        // Once the state is Unbound, another unbind makes no second request and no second report.
        viewModel.unbindCard()
        ShadowLooper.idleMainLooper()

        assertEquals(UnbindCardState.Unbound, viewModel.state.value)
        assertEquals(listOf("card-2"), asked)
        assertEquals(listOf("actionUnbindCardStatus" to "Success"), reported)
    }
}
