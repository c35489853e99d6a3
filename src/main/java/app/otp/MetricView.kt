package app.otp

/**
 * Views that the pay SDK's metrics belong to (MetricEvent).
 */
enum class MetricView {
    MERCHANT_VIEW,
}
