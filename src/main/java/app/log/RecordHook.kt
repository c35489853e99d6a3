/*
 * A single-method hook that may rewrite a log record, or return null to drop it.
 */
package app.log

fun interface RecordHook {
    fun apply(record: LogRecord): LogRecord?
}
