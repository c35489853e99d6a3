/*
 * Analytics event for a weight entry, whose properties are all set once in the initializer.
 */
package analytics.weightmonitor

import analytics.AnalyticsEvent

class WeightMeasurementEvent(
    type: String,
    weightInKg: Float,
    source: String,
    isSameDate: Boolean? = null,
    isCurrentDate: Boolean? = null
) : AnalyticsEvent("Weight Monitor Measurement") {

    init {
        putString("Type", type)
        putFloat("Weight", weightInKg)
        putString("Source", source)
        // A null flag leaves its key out of the event rather than storing false.
        isSameDate?.let { putBoolean("isSameDate", it) }
        isCurrentDate?.let { putBoolean("isCurrentDate", it) }
    }

    companion object
}
