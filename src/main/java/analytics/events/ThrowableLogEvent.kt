/*
 * Declares a subtype of LogEvent that takes the same arguments and stores the same properties.
 */
package analytics.events

class ThrowableLogEvent(classTag: String, throwable: Throwable) : LogEvent(classTag, throwable)
