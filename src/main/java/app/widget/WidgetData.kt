/*
 * An immutable value of three integer counts with data-class equality.
 */
package app.widget

data class WidgetData(
    val daysTillPeriod: Int, val daysTillOvulation: Int,
    val delayDay: Int
)
