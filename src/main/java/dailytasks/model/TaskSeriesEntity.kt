package dailytasks.model

import org.threeten.bp.LocalDate

/**
 * A null endDate leaves the series open-ended, so SeriesDateGenerator bounds it only by the window
 * end.
 */
data class TaskSeriesEntity(
    val id: Int = -1,
    val name: String,
    val iconKey: String,
    val colorKey: String,
    val repeatType: RepeatType,
    // For MONTHLY, the day of month each instance falls on (the start date's
    // day when null; see SeriesDateGenerator.monthlyDates).
    val repeatParam: Int? = null,
    val startDate: LocalDate,
    val endDate: LocalDate? = null,
    // Manual ordering within a day's list: larger rank = higher in the list.
    val rank: Int = 0,
    val isDefault: Boolean = false,
    // Plans analytics identity: a built-in plan's key, or "custom" for
    // user-created plans.
    val analyticsKey: String
) {
    /**
     * Compares analyticsKey only; name and the other fields play no part.
     */
    val isTorviRio: Boolean get() =
        analyticsKey == DailyTaskType.PREGNANCY_PLAN.key

    companion object
}
