/*
 * Runs the AlfaPay payment flow through alfaPayRepository. processPayment loads the payment info,
 * then that payment's details, and returns AlfaPayFinished, the id and URL to confirm, or a
 * LoadAlfaPayInfoFailed. awaitFinalResult reads the details once and accepts any status other than
 * PENDING. On a failed read or a PENDING status it falls back to CoroutineUtils.retryUntilResult,
 * which is given a PollStatusAction or a StatusCheckAction built with this interactor.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import ru.evtatia.sdk.kassa.payments.model.PaymentException
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.PaymentStatus
import ru.evtatia.sdk.kassa.payments.model.PaymentStatusState
import ru.evtatia.sdk.kassa.payments.model.PaymentSuccess
import ru.evtatia.sdk.kassa.payments.utils.CoroutineUtils

internal class AlfaPayInteractor(
    val alfaPayRepository: SaveProfileUseCase,
) {

    suspend fun pollStatus(paymentId: String, timeoutInMillis: Long?): LoadPaymentStatusResult {
        val result = CoroutineUtils.retryUntilResult(
            timeout = timeoutInMillis,
            action = PollStatusAction(this, paymentId)
        )
        // A null retry result becomes an empty id with PaymentStatus.UNKNOWN, so callers always
        // get a LoadPaymentStatusResult.
        return result ?: LoadPaymentStatusResult("", PaymentStatus.UNKNOWN)
    }

    suspend fun processPayment(data: String): AlfaPayResult {
        val infoResult = alfaPayRepository.loadAlfaPayInfo(data)
        return when (infoResult) {
            is PaymentFailure -> handleError(error = infoResult.throwable, paymentId = data)
            is PaymentSuccess -> {
                val detailsResult = alfaPayRepository.loadPaymentDetails(infoResult.value.paymentId)
                when (detailsResult) {
                    is PaymentFailure -> handleError(error = detailsResult.throwable, paymentId = data)
                    is PaymentSuccess -> {
                        // Only FINISHED short-circuits; any other state returns the info's id and
                        // url so the confirmation can still be opened.
                        when (detailsResult.value.state) {
                            PaymentStatusState.FINISHED -> AlfaPayFinished
                            else -> LoadAlfaPayInfoSuccess(paymentId = infoResult.value.paymentId, url = infoResult.value.url)
                        }
                    }
                }
            }
        }
    }

    suspend fun handleError(error: Throwable, paymentId: String): LoadAlfaPayInfoFailed {
        (error as? PaymentException)?.errorType
        return LoadAlfaPayInfoFailed(error)
    }

    suspend fun awaitFinalResult(paymentId: String): AlfaPayResult {
        when (val result = alfaPayRepository.loadPaymentDetails(paymentId = paymentId)) {
            is PaymentFailure -> {
                CoroutineUtils.reportError(throwable = result.throwable)
                // After a failed read the error is reported, then polling starts with a null
                // timeout.
                return pollStatus(paymentId, null)
            }
            is PaymentSuccess -> {
                return if (result.value.status != PaymentStatus.PENDING) {
                    LoadPaymentStatusResult(result.value.paymentId, result.value.status)
                } else {
                    checkInitialStatus(paymentId)
                }
            }
        }
    }

    suspend fun checkInitialStatus(paymentId: String): LoadPaymentStatusResult {
        val result = CoroutineUtils.retryUntilResult(
            timeout = null,
            action = StatusCheckAction(this, paymentId)
        )
        // Unlike pollStatus, an empty retry result here falls back to PENDING rather than UNKNOWN.
        return result ?: LoadPaymentStatusResult("", PaymentStatus.PENDING)
    }
}
