package screen

/**
 * What the host of the older calendar screen asks of it: to collapse its day panel and to
 * refresh when the calendar tab shows again.
 */
interface CalendarScreen {

    fun collapseDayInfo()

    fun onCalendarResume()
}
