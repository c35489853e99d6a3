package app.otp

/**
 * Names of the pay SDK's metrics (MetricEvent).
 */
enum class MetricName {
    LC_STATUS_ERROR_VIEW_APPEARED,
    SC_BIZONE,
    SC_GOOD_BIZONE,
    SC_FAIL_BIZONE,
}
