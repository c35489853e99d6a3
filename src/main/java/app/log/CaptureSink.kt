package app.log

/**
 * Holds the callback used to capture log entries.
 */
class CaptureSink(
    private val capture: (String, Severity, Map<String, Any?>) -> Unit,
)
