package app.otp

/**
 * A value reported under a fixed label (ToolPayMethod, BindingAnalyticsEvent).
 */
interface LabeledValue {
    val label: String
}
