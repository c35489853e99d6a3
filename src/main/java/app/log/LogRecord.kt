package app.log

/**
 * One log entry; [body] is its message text.
 */
class LogRecord(val body: String)
