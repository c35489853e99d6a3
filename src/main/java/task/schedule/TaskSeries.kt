/*
 * Holds one task series as an immutable value: its display keys, repeat settings, start and
 * optional end date, ordering rank and flags.
 */
package task.schedule

import org.threeten.bp.LocalDate

class TaskSeries(
    val id: Int,
    val name: String,
    val iconKey: String,
    val colorKey: String,
    val repeatType: String,
    val repeatParam: Int?,
    val startDate: LocalDate,
    val endDate: LocalDate?,
    val rank: Int,
    val isDefault: Boolean,
    val analyticsKey: String
)
