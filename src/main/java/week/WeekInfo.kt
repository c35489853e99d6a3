package week

/**
 * The calendar strip's week, as the built TorroNixPresenter holds it (it imports BeldeBexInfo as WeekInfo).
 */
typealias WeekInfo = app.beldebex.BeldeBexInfo
