package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import ru.evtatia.sdk.kassa.payments.model.PaymentException
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.PaymentStatus
import ru.evtatia.sdk.kassa.payments.model.PaymentStatusState
import ru.evtatia.sdk.kassa.payments.model.PaymentSuccess
import ru.evtatia.sdk.kassa.payments.utils.CoroutineUtils
import ru.evtatia.sdk.kassa.payments.utils.logError
import ru.evtatia.sdk.kassa.payments.utils.runWithTimeout

/**
 * Runs SberPay confirmation and status checks through SberPayApi and maps PaymentSuccess or
 * PaymentFailure into result objects.
 */
internal class SberPayInteractor(val sberPayRepository: SberPayApi) {

    /**
     * @param paymentId Идентификатор платежа для SberPay
     * @param timeout Таймаут для проверки статуса платежа
     * @return Статус платежа в специальном Result
     */
    suspend fun fetchStatus(paymentId: String, timeout: Long?): PaymentResult {
        // If the lookup fails, or runWithTimeout returns null, the result is UNKNOWN with an empty
        // paymentId.
        return runWithTimeout(timeout) {
            val result = sberPayRepository.getPaymentDetails(paymentId)
            when (result) {
                is PaymentSuccess -> PaymentStatusResult(paymentId, result.value.status)
                is PaymentFailure -> null
            }
        } ?: PaymentStatusResult(paymentId = "", status = PaymentStatus.UNKNOWN)
    }

    /**
     * @param paymentId Идентификатор платежа для SberPay
     * @param returnUrl URL, на который будет возвращаться покупатель
     * @return Обработанный результат
     */
    suspend fun processConfirmation(returnUrl: String, paymentId: String): Any {
        return when (val result = sberPayRepository.getConfirmationData(returnUrl)) {
            is PaymentSuccess -> {
                val confirmationData = result.value
                // Status is looked up by the paymentId from the confirmation data, not by the
                // paymentId argument.
                when (val statusResult = sberPayRepository.getPaymentDetails(confirmationData.paymentId)) {
                    is PaymentSuccess -> {
                        // A FINISHED payment skips building the SberPay request.
                        if (statusResult.value.state == PaymentStatusState.FINISHED) {
                            PaymentFinishedResult
                        } else {
                            SberPayRequest(
                                appVersion = confirmationData.appVersion,
                                userAgent = confirmationData.userAgent,
                                hostAppScheme = confirmationData.hostAppScheme,
                                requestId = confirmationData.requestId,
                                paymentId = confirmationData.paymentId
                            )
                        }
                    }

                    is PaymentFailure -> {
                        // handleError ignores returnUrl and paymentId and always gives
                        // PaymentErrorResult.
                        handleError(statusResult.throwable, returnUrl, paymentId)
                    }
                }
            }

            is PaymentFailure -> {
                handleError(result.throwable, returnUrl, paymentId)
            }
        }
    }

    /**
     * @param paymentId Идентификатор платежа для SberPay
     * @return Статус платежа в специальном Result
     */
    suspend fun checkStatus(paymentId: String): Any {
        return when (val result = sberPayRepository.getPaymentDetails(paymentId)) {
            is PaymentSuccess -> {
                val paymentDetails = result.value
                // Only PENDING goes on to polling. Any other status is returned at once.
                if (paymentDetails.status != PaymentStatus.PENDING) {
                    PaymentStatusResult(paymentDetails.paymentId, paymentDetails.status)
                } else {
                    pollStatus(paymentId)
                }
            }

            is PaymentFailure -> {
                logError(result.throwable)
                // A failed lookup gets one more try with no timeout. If that fails too, the status
                // is UNKNOWN.
                fetchStatus(paymentId, timeout = null)
            }
        }
    }

    /**
     * @param error Исключение
     * @param returnUrl URL, на который будет возвращаться покупатель
     * @param paymentId Идентификатор платежа для SberPay
     * @return Обработанный результат
     */
    suspend fun handleError(
        error: Throwable,
        returnUrl: String,
        paymentId: String
    ): Any {
        if (error is PaymentException) {
            // The exception's details do not change the outcome
            error.details
        }
        return PaymentErrorResult(error)
    }

    /**
     * @param paymentId Идентификатор платежа для SberPay
     * @return Статус платежа в специальном Result
     */
    suspend fun pollStatus(paymentId: String): PaymentStatusResult {
        // Asks again, after a pause, until the status is no longer PENDING; a failed lookup keeps
        // polling instead of ending it. If the retry returns null, the status is PENDING with an
        // empty paymentId.
        return CoroutineUtils.retryUntilResult(timeout = null) {
            sberPayPoll(paymentId)
        } ?: PaymentStatusResult(paymentId = "", status = PaymentStatus.PENDING)
    }
}
