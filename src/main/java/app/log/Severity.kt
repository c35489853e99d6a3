/*
 * Log levels whose numbers rise in steps of four, each with a lowercase label.
 */
package app.log

enum class Severity(val severityNumber: Int, val severityText: String) {

    TRACE(1, "trace"),
    DEBUG(5, "debug"),
    INFO(9, "info"),
    WARN(13, "warn"),
    ERROR(17, "error"),
    FATAL(21, "fatal");

    companion object {
        fun parse(name: String): Severity? {
            // Matching ignores case and surrounding whitespace: " WARN " gives WARN, and an
            // unknown name gives null.
            val trimmed = name.trim().lowercase()
            return Severity.entries.firstOrNull { it.severityText == trimmed }
        }
    }
}
