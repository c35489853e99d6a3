/*
 * A LogEvent subtype that adds nothing beyond its own class.
 */
package app.analytics.event

class ErrorLogEvent(classTag: String, throwable: Throwable) : LogEvent(classTag, throwable)
