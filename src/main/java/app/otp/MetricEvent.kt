package app.otp

/**
 * A metric of the pay SDK: its name, the view and type it belongs to where given, and the error
 * it reports, if any. The screen handlers send lifecycle statuses (ErrorViewAppearedHandler), the
 * create-code step its security-check results (CreateOtpResultCollector).
 */
class MetricEvent(
    val name: MetricName,
    val view: MetricView? = null,
    val type: MetricType? = null,
    val error: String? = null,
) {

    companion object {
        val LC_STATUS_ERROR_VIEW_APPEARED = MetricEvent(MetricName.LC_STATUS_ERROR_VIEW_APPEARED)
    }
}
