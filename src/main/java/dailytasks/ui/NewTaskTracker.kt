package dailytasks.ui

import org.threeten.bp.LocalDate

// Returns the id of a task added to [taskIds] since the previous call for the
// same [date], if any; returns null when the date differs from the previous call.
internal class NewTaskTracker {
    private var lastDate: LocalDate? = null
    private var lastTaskIds: Set<Int> = emptySet()

    fun findNewTaskId(date: LocalDate, taskIds: Set<Int>): Int? {
        // The first call returns null. With several new ids, only the first in set iteration order
        // is returned.
        val added = if (lastDate != date) null else (taskIds - lastTaskIds).firstOrNull()
        lastDate = date
        lastTaskIds = taskIds
        return added
    }
}
