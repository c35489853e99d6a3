package app.otp

/**
 * Types of the pay SDK's metrics (MetricEvent); SC marks the security check.
 */
enum class MetricType {
    SC,
}
