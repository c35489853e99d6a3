/*
 * One dated occurrence of a series, with its own name, icon, colour, completion and deleted flags.
 */
package dailytasks.model

import org.threeten.bp.LocalDate

data class TaskInstanceEntity(
    val id: Int = -1,
    val seriesId: Int,
    val date: LocalDate,
    val isCompleted: Boolean = false,
    val name: String,
    val iconKey: String,
    val colorKey: String,
    val isDeleted: Boolean = false
) {
    companion object
}
