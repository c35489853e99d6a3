/*
 * Drives PaymentAuthBusinessLogic through a RuntimeViewModel, using an AuthProcessor chosen by
 * each test, and reads the state it shows. The initial block starts the step for a fixed 199.00
 * RUB amount with true as the flag. The logic block builds a fresh business logic for later
 * actions. Both wrap the same processor, so its answers and records cover the start and any retry.
 * shown() idles the main looper before it reads, so queued work has run.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.PaymentSuccess
import ru.evtatia.sdk.kassa.payments.model.Result
import ru.evtatia.sdk.march.RuntimeViewModel
import java.math.BigDecimal
import java.util.Currency

@RunWith(RobolectricTestRunner::class)
class PaymentAuthStepTest {

    private val amount = Amount(BigDecimal("199.00"), Currency.getInstance("RUB"))

    /**
     * Builds the view model under test; only the processor differs between tests.
     */
    private fun run(processor: AuthProcessor) =
        RuntimeViewModel<PaymentAuthState, Any, Unit>(
            featureName = "PaymentAuth",
            initial = { PaymentAuthBusinessLogic(showState, source, PaymentAuthInteractorImpl(processor)).start(amount, true) },
            logic = { PaymentAuthBusinessLogic(showState, source, PaymentAuthInteractorImpl(processor)) },
        )

    private fun RuntimeViewModel<PaymentAuthState, Any, Unit>.shown(): PaymentAuthState {
        ShadowLooper.idleMainLooper()
        // Returns the first state the flow gives once the looper is idle, which is the state the
        // test checks.
        return runBlocking { states.first() }
    }

    @Test
    fun theStepStartsTheAuthorizationOfTheAmountAndShowsItsLimits() {
        val viewModel = run(StubAuthProcessor())
        // The Content state carries the data that StubAuthProcessor answers with.
        assertEquals(PaymentAuthState.Content(PaymentAuthData(15, 4, 3, 3)), viewModel.shown())
    }

    @Test
    fun aFailedStartIsShownAndARequestRetriesIt() {
        val asked = mutableListOf<Pair<Boolean, Amount>>()
        val error = IllegalStateException("down")
        // Answers in order: a failure for the start, then data for the retry. A third call would
        // throw from removeFirst.
        val answers = ArrayDeque(listOf<Result<PaymentAuthData>>(PaymentFailure(error), PaymentSuccess(PaymentAuthData(1, 3, 3, 1))))
        val viewModel = run(object : AuthProcessor {
            override suspend fun process(boolean: Boolean, checkoutAmount: Amount): Result<PaymentAuthData> {
                // Records the flag and amount of each call, so the order of start and retry can be
                // checked.
                asked += boolean to checkoutAmount
                return answers.removeFirst()
            }
        })
        // The Error state holds the same exception object the processor returned.
        assertEquals(PaymentAuthState.Error(error), viewModel.shown())

        // The retry passes false, unlike the start's true, which the asked list checks below.
        viewModel.handleAction(AuthRequest(amount, false))
        assertEquals(PaymentAuthState.Content(PaymentAuthData(1, 3, 3, 1)), viewModel.shown())
        // Both calls used the same amount: the start with true, the AuthRequest with false.
        assertEquals(listOf(true to amount, false to amount), asked)
    }
}
