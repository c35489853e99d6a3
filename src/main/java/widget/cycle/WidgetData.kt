/*
 * Value holder for three integer day counts; equality compares all three.
 */
package widget.cycle

data class WidgetData(
    val daysTillPeriod: Int,
    val daysTillOvulation: Int,
    val delayDay: Int
)
