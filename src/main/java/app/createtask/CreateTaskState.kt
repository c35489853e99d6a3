/*
 * Immutable state of the task-creation form, where dates default from today and derived properties
 * give the date to use, the repeat status and whether an existing instance is being edited.
 */
package app.createtask

import org.threeten.bp.LocalDate
import dailytasks.model.RepeatType
import dailytasks.model.TaskInstanceEntity
import dailytasks.model.TaskSeriesEntity

data class CreateTaskState(
    val today: LocalDate = LocalDate.now(),
    val date: LocalDate = today,
    val name: String = "",
    val iconKey: String? = null,
    val colorKey: String = "deep_blue",
    val repeatType: RepeatType = RepeatType.NONE,
    val isEndDateEnabled: Boolean = false,
    val endDate: LocalDate = date,
    val isSaving: Boolean = false,
    val editedInstanceId: Int = -1,
    val instance: TaskInstanceEntity? = null,
    val series: TaskSeriesEntity? = null,
) {

    /**
     * Never earlier than today, so a date of yesterday resolves to today.
     */
    val effectiveDate: LocalDate
        get() = maxOf(date, today)

    val isRepeating: Boolean
        get() = repeatType != RepeatType.NONE

    /**
     * While editing, a null series makes this false, because null never equals NONE.
     */
    val isNonRepeating: Boolean
        get() = !hasEditedInstance || series?.repeatType == RepeatType.NONE

    val hasEditedInstance: Boolean
        get() = editedInstanceId != -1

    companion object
}
