package calendar

/**
 * Where the calendar edit screen is opened from: what CalendarEditActivity.createIntent takes.
 */
typealias CalendarEditSource = app.analytics.events.AnalyticsSource
