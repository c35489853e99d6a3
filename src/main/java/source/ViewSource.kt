package source

/**
 * Where a screen is opened from: the tree's analytics screen, which CalendarPresenter also imports as ViewSource.
 */
typealias ViewSource = app.analytics.calendar.AnalyticsScreen
