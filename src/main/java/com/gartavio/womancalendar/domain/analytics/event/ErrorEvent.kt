package com.gartavio.womancalendar.domain.analytics.event

import analytics.events.LogEvent

/**
 * An error of a screen, tracked under the screen's tag with the throwable's message, as the built
 * presenters track theirs (LogEvent).
 */
class ErrorEvent(classTag: String, throwable: Throwable) : LogEvent(classTag, throwable)
