/*
 * Runs the security check and records a metric before it and another for its outcome. It then
 * sends a ResultEvent holding SuccessResult or ErrorResult to the result channel.
 */
package app.otp

internal class CreateOtpResultCollector(
    val dependencies: CreateOtpDeps
) {

    suspend fun collect() {
        dependencies.analytics.track(MetricEvent(MetricName.SC_BIZONE, MetricView.MERCHANT_VIEW, MetricType.SC))
        // On failure the check's error is both attached to the failure metric and carried in
        // ErrorResult.
        val createState = dependencies.securityCheck.check().let {
            if (it.success) {
                dependencies.analytics.track(MetricEvent(MetricName.SC_GOOD_BIZONE, MetricView.MERCHANT_VIEW, MetricType.SC))
                SuccessResult
            } else {
                dependencies.analytics.track(MetricEvent(MetricName.SC_FAIL_BIZONE, MetricView.MERCHANT_VIEW, MetricType.SC, it.error))
                ErrorResult(it.error)
            }
        }

        dependencies.resultChannel.send(ResultEvent(createState))
    }
}
