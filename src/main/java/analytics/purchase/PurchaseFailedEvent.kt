/*
 * Event for a failed purchase, recording the shared purchase parameters plus a reason text built
 * from the error.
 */
package analytics.purchase

import app.dradario.PricingGroup
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import java.io.PrintWriter
import java.io.StringWriter

class PurchaseFailedEvent(
    screenType: String,
    productId: String,
    e: Throwable,
    offerType: String?,
    testValue: String?,
    priceGroup: PricingGroup,
    dialogId: String?,
    promoCode: String?
) : PurchaseEvent(
    eventName = "Purchase Failed",
    screenType = screenType,
    productId = productId,
    offerType = offerType,
    testValue = testValue,
    priceGroup = priceGroup,
    dialogId = dialogId,
    promoCode = promoCode
) {

    init {
        putString("reason", stackTraceOf(e))
    }

    /**
     * Normally returns the full printed stack trace; for a UseCaseException with a wrapped
     * throwable it returns only the wrapped message, or "message is null" when that message is
     * null, discarding the printed trace.
     */
    private fun stackTraceOf(throwable: Throwable): String {
        val sw = StringWriter()
        throwable.printStackTrace(PrintWriter(sw))
        var message = sw.toString()
        if (throwable is UseCaseException) {
            throwable.wrappedThrowable?.let { message = it.message ?: "message is null" }
        }
        return message
    }

}
