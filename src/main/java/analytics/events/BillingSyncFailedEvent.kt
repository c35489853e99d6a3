/*
 * Reports a billing sync failure as an event with one "reason" string, which describeThrowable
 * builds from the throwable during construction.
 */
package analytics.events

import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import analytics.AnalyticsEvent
import java.io.PrintWriter
import java.io.StringWriter

class BillingSyncFailedEvent(throwable: Throwable) : AnalyticsEvent("Billing Sync Failed") {

    companion object {}
    init {
        val reason = describeThrowable(throwable)
        putString("reason", reason)
    }

    private fun describeThrowable(e: Throwable): String {
        val stringWriter = StringWriter()
        e.printStackTrace(PrintWriter(stringWriter))

        var result = stringWriter.toString()
        // A UseCaseException with a wrapped throwable reports only that inner message, or "message
        // is null", in place of the full stack trace.
        if (e is UseCaseException) {
            e.wrappedThrowable?.let { result = it.message ?: "message is null" }
        }
        return result
    }
}
