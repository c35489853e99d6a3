/*
 * Tests the AlfaPay and SberPay confirmation interactors and the AlfaPay view model against an
 * in-memory Service that implements both SaveProfileUseCase and SberPayApi. Each Service holds a
 * queue of payment-details answers that is used up in call order, so the number and order of
 * details lookups an interactor makes decides which answer it gets. The interactor tests call
 * suspend methods under runBlocking. The view model test idles the Robolectric main looper so the
 * view model's startup work runs, then reads its effects flow.
 */
package ru.evtatia.sdk.kassa.payments.confirmation

import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.AlfaPayFinished
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.AlfaPayInfo
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.AlfaPayInteractor
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.AlfaPayView
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.AlfaPayViewModel
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.LoadAlfaPayInfoSuccess
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.LoadPaymentStatusResult
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.SaveProfileUseCase
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.PaymentStatusResult
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayApi
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayConfirmationData
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayInteractor
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayRequest
import ru.evtatia.sdk.kassa.payments.model.PaymentDetails
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.PaymentStatus
import ru.evtatia.sdk.kassa.payments.model.PaymentStatusState
import ru.evtatia.sdk.kassa.payments.model.PaymentSuccess
import ru.evtatia.sdk.kassa.payments.model.Result

@RunWith(RobolectricTestRunner::class)
class ConfirmationInteractorsTest {

    /** Answers the details calls in turn; a null answer fails. */
    private class Service(vararg details: PaymentDetails?) : SaveProfileUseCase, SberPayApi {
        /**
         * Each loadPaymentDetails or getPaymentDetails call takes the head of this queue. A call
         * after the last answer throws from removeFirst instead of failing as a Result.
         */
        private val answers = ArrayDeque(details.toList())
        /**
         * Every AlfaPay info load succeeds with id p1 and its bank url, whatever the confirmation
         * data; processPayment is expected to hand these values back.
         */
        override suspend fun loadAlfaPayInfo(confirmationData: String): Result<AlfaPayInfo> =
            PaymentSuccess(AlfaPayInfo("p1", "https://bank.example/p1"))
        /**
         * A non-null head becomes PaymentSuccess and a null head becomes PaymentFailure, so a test
         * can script an outage between successful lookups.
         */
        override suspend fun loadPaymentDetails(paymentId: String): Result<PaymentDetails> =
            answers.removeFirst()?.let { PaymentSuccess(it) } ?: PaymentFailure(IllegalStateException("down"))
        /**
         * The SberPay confirmation data always names payment p2, and its other fields are echoed
         * in the expected SberPayRequest.
         */
        override suspend fun getConfirmationData(returnUrl: String): Result<SberPayConfirmationData> =
            PaymentSuccess(SberPayConfirmationData("p2", "1.0", "agent", "app", "r1"))
        /**
         * Sends the SberPayApi lookup through the same queue, so both kinds of interactor see the
         * same scripted answers.
         */
        override suspend fun getPaymentDetails(paymentId: String) = loadPaymentDetails(paymentId)
    }

    private fun details(id: String, status: PaymentStatus, state: PaymentStatusState) = PaymentDetails(id, status, state)

    @Test
    fun anAlfaPayPaymentInProgressIsConfirmedAtItsUrlAndAFinishedOneIsNot() = runBlocking {
        // Each case builds its own Service, so the two cases do not share a queue.
        val inProgress = Service(details("p1", PaymentStatus.PENDING, PaymentStatusState.IN_PROGRESS))
        assertEquals(LoadAlfaPayInfoSuccess("p1", "https://bank.example/p1"), AlfaPayInteractor(inProgress).processPayment("url"))
        val finished = Service(details("p1", PaymentStatus.SUCCEEDED, PaymentStatusState.FINISHED))
        // A FINISHED state gives AlfaPayFinished instead of the info, even though the info load
        // itself succeeds.
        assertEquals(AlfaPayFinished, AlfaPayInteractor(finished).processPayment("url"))
    }

    @Test
    fun anAlfaPayPaymentAlreadyFinishedCompletesTheConfirmation() {
        val finished = Service(details("p1", PaymentStatus.SUCCEEDED, PaymentStatusState.FINISHED))
        // No method is called on the view model after it is built, so the Completed effect has to
        // come from work it starts on its own.
        val viewModel = AlfaPayViewModel(AlfaPayInteractor(finished), "url")
        // Runs the tasks queued on the main looper so that this work reaches the effects flow
        // before the flow is read.
        shadowOf(Looper.getMainLooper()).idle()
        // withTimeoutOrNull limits the wait to five seconds and returns null instead of hanging;
        // the assert below then reports the null as a mismatch.
        val completed = runBlocking { withTimeoutOrNull(5_000) { viewModel.effects.first { it == AlfaPayView.Effect.Completed } } }
        assertEquals(AlfaPayView.Effect.Completed, completed)
    }

    @Test
    fun aFailedAlfaPayStatusLookupIsPolledUntilTheDetailsLoad() = runBlocking {
        // The first lookup fails and the second returns the finished details. Getting SUCCEEDED
        // therefore means the failure was retried, not returned.
        val service = Service(null, details("p1", PaymentStatus.SUCCEEDED, PaymentStatusState.FINISHED))
        assertEquals(LoadPaymentStatusResult("p1", PaymentStatus.SUCCEEDED), AlfaPayInteractor(service).awaitFinalResult("p1"))
    }

    @Test
    fun sberPayOpensTheAppForTheConfirmedPaymentAndAnUnreachableStatusIsUnknown() = runBlocking {
        // One queue holds a details answer and then two failures. Both interactors below wrap this
        // same service, so they draw from one queue.
        val service = Service(details("p2", PaymentStatus.PENDING, PaymentStatusState.IN_PROGRESS), null, null)
        assertEquals(SberPayRequest("1.0", "agent", "app", "r1", "p2"), SberPayInteractor(service).processConfirmation("return", "x"))
        // With the lookups failing, checkStatus returns an empty id and UNKNOWN rather than the
        // payment id it was given.
        assertEquals(PaymentStatusResult("", PaymentStatus.UNKNOWN), SberPayInteractor(service).checkStatus("p2"))
    }
}
