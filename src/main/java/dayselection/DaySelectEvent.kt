/*
 * Sends day_select with the chosen day's position relative to today.
 */
package dayselection

import analytics.SimpleEvent

class DaySelectEvent(dayType: DayType) : SimpleEvent("day_select") {
    init {
        param("day", dayType.analyticsName)
    }
}
