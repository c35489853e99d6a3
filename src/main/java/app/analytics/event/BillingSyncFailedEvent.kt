/*
 * Records a failed billing sync as a "Billing Sync Failed" event whose "reason" is the throwable's
 * printed stack trace.
 */
package app.analytics.event

import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import analytics.AnalyticsEvent2
import java.io.PrintWriter
import java.io.StringWriter

class BillingSyncFailedEvent(throwable: Throwable) : AnalyticsEvent2(EVENT_NAME) {
    init {
        val reason = stackTraceText(throwable)
        putString("reason", reason)
    }

    private fun stackTraceText(e: Throwable): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        e.printStackTrace(printWriter)
        var text = stringWriter.toString()
        // For a UseCaseException that has a wrapped throwable, the reason becomes only that
        // throwable's message, or "message is null" when it has none.
        if (e is UseCaseException) {
            e.wrappedThrowable?.let { text = it.message ?: "message is null" }
        }
        return text
    }

    companion object {
        private const val EVENT_NAME = "Billing Sync Failed"
    }
}
