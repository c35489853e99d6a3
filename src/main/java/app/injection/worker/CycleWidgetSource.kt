package app.injection.worker

import widget.cycle.WidgetSource

/**
 * The cycle widget's source: besides the cell colours it gives today's circle colour per day type.
 */
interface CycleWidgetSource : WidgetSource {
    fun getTodaySelectedCircleColor(): Int
    fun getTodayFertileCircleColor(): Int
    fun getTodayPeriodCircleColor(): Int
    fun getTodayDelayCircleColor(): Int
}
