package app.otp

import kotlinx.coroutines.channels.SendChannel

/**
 * What the create-code step works with (CreateOtpResultCollector): its metrics, the security
 * check and the channel its result is sent to.
 */
internal interface CreateOtpDeps {

    val analytics: Analytics

    val securityCheck: SecurityCheck

    val resultChannel: SendChannel<ResultEvent>

    interface Analytics {

        fun track(event: MetricEvent)
    }

    interface SecurityCheck {

        suspend fun check(): Result
    }

    /**
     * The check's outcome; error tells why a failed check failed.
     */
    class Result(val success: Boolean, val error: String?)
}
