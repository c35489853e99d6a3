/*
 * Purchase Failed event that turns the error into a reason string, stored beside the shared
 * purchase fields.
 */
package app.analytics.purchase

import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import java.io.PrintWriter
import java.io.StringWriter
import onboarding7.PriceGroup

class PurchaseFailedEvent(
    screenType: String?,
    productId: String?,
    throwable: Throwable,
    priceGroup: PriceGroup,
    offerType: String?,
    testValue: String?,
    dialogId: String?,
    promoCode: String?
) : PurchaseBaseEvent(
    PURCHASE_FAILED,
    screenType,
    productId,
    priceGroup,
    offerType,
    testValue,
    dialogId,
    promoCode
) {
    init {
        putString(REASON, describeThrowable(throwable))
    }

    /**
     * For a UseCaseException whose wrapped error has a message, returns that message; otherwise
     * returns the printed stack trace. For example, a UseCaseException wrapping an error with the
     * message "timeout" gives "timeout", while one whose wrapped error is null or has no message
     * gives the whole trace.
     */
    private fun describeThrowable(throwable: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        // The trace is built before the type check, so it is produced even when the message is
        // returned instead.
        throwable.printStackTrace(pw)
        val stackTrace = sw.toString()
        if (throwable is UseCaseException) {
            val message = throwable.wrappedThrowable?.message
            if (message != null) {
                return message
            }
        }
        return stackTrace
    }

    /**
     * Params include the reason, so two failures are equal only when their error text matches too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null && PurchaseFailedEvent::class.java == other.javaClass) {
            return params == (other as PurchaseFailedEvent).params
        }
        return false
    }

    override fun hashCode() = PurchaseFailedEvent::class.java.hashCode()

    companion object {
        private const val PURCHASE_FAILED = "Purchase Failed"
        private const val REASON = "reason"
    }
}
