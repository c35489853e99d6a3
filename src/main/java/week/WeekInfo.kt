package week

/**
 * The calendar strip's week, as the built MyCyclePresenter holds it (it imports BeldeBexInfo as WeekInfo).
 */
typealias WeekInfo = app.beldebex.BeldeBexInfo
