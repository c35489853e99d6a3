/*
 * Tests how SberPayInteractor polls a SberPayApi whose details answers are scripted as a queue of
 * statuses, where a null stands for a failed lookup. The Service counts every details call, so the
 * tests can tell how many lookups checkStatus made and, under a timeout, how quickly it made them.
 * The calls run under runBlocking, so any pause between polls takes real time.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.kassa.payments.model.PaymentDetails
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.PaymentStatus
import ru.evtatia.sdk.kassa.payments.model.PaymentStatusState
import ru.evtatia.sdk.kassa.payments.model.PaymentSuccess
import ru.evtatia.sdk.kassa.payments.model.Result

@RunWith(RobolectricTestRunner::class)
class SberPayStatusTest {

    /** Answers the details calls in turn with these statuses; a null answer fails. */
    private class Service(vararg statuses: PaymentStatus?) : SberPayApi {
        private val answers = ArrayDeque(statuses.toList())
        /**
         * Incremented before the queue is read, so a failing call still counts.
         */
        var calls = 0
        /**
         * Only details lookups are exercised here; requests for confirmation data always fail.
         */
        override suspend fun getConfirmationData(returnUrl: String): Result<SberPayConfirmationData> =
            PaymentFailure(IllegalStateException("unused"))
        override suspend fun getPaymentDetails(paymentId: String): Result<PaymentDetails> {
            calls++
            return answers.removeFirst()?.let { PaymentSuccess(PaymentDetails(paymentId, it, PaymentStatusState.IN_PROGRESS)) }
                ?: PaymentFailure(IllegalStateException("down"))
        }
    }

    @Test
    fun aPendingPaymentIsPolledThroughFailedLookupsUntilItsFinalStatus() = runBlocking {
        val service = Service(PaymentStatus.PENDING, null, PaymentStatus.SUCCEEDED)
        assertEquals(PaymentStatusResult("p2", PaymentStatus.SUCCEEDED), SberPayInteractor(service).checkStatus("p2"))
        // Three calls: PENDING made it ask again, the failure did not end the polling, and
        // SUCCEEDED ended it.
        assertEquals(3, service.calls)
    }

    @Test
    fun aPendingPaymentIsAskedAgainOnlyAfterAPause() = runBlocking {
        // Five thousand PENDING answers keep the queue from running out while the loop runs for
        // the whole timeout.
        val service = Service(*Array<PaymentStatus?>(5_000) { PaymentStatus.PENDING })
        // checkStatus never sees a final status, so only the timeout ends it and the result is
        // null.
        assertNull(withTimeoutOrNull(1_000) { SberPayInteractor(service).checkStatus("p2") })
        // Two calls in one second: the first is immediate and the second comes after a pause. A
        // third would need the next pause to end before the timeout.
        assertEquals(2, service.calls)
    }

    @Test
    fun onePaymentLookupGivesAPendingStatusTooButNothingOnFailure() = runBlocking {
        val interactor = SberPayInteractor(Service(PaymentStatus.PENDING, null))
        // sberPayPayment makes one lookup and returns a PENDING status as it is, without polling.
        assertEquals(PaymentStatusResult("p2", PaymentStatus.PENDING), interactor.sberPayPayment("p2"))
        // The second call reads the failure and returns null instead of retrying.
        assertNull(interactor.sberPayPayment("p2"))
    }
}
