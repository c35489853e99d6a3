/*
 * Tracks one drag: the dragged task id, its pixel offset from its laid-out slot, and a working
 * copy of the section's task order. startDrag captures the section and list. onDrag adds up
 * pointer movement and moves the dragged task into the slot of whichever visible row its centre
 * covers. endDrag reports the dragged task and its neighbours to onMove. tasksFor lets the dragged
 * section render the working order, and resetIfIdle drops that copy once no drag is active.
 */
package dailytasks.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dailytasks.model.DayTask

class DailyTasksReorderState(
    private val listState: LazyListState,
    private val onMove: (DayTask, DayTask?, DayTask?) -> Unit,
) {
    var draggedKey by mutableStateOf<Int?>(null)
        private set

    // The dragged task's id, null while no drag runs.
    val isDragging: Int? get() = draggedKey

    private var dragOffset by mutableFloatStateOf(0f)
    private var section by mutableStateOf<TaskStatus?>(null)
    private var tasks by mutableStateOf<List<DayTask>?>(null)

    fun getItemOffset(task: DayTask): Float =
        if (draggedKey == task.instance.id) dragOffset else 0f

    fun startDrag(section: TaskStatus, tasks: List<DayTask>, task: DayTask) {
        this.section = section
        this.tasks = tasks
        draggedKey = task.instance.id
        dragOffset = 0f
    }

    fun tasksFor(section: TaskStatus, tasks: List<DayTask>): List<DayTask> =
        if (this.section == section) this.tasks ?: tasks else tasks

    fun onDrag(delta: Float) {
        val workingTasks = tasks ?: return
        val key = draggedKey ?: return
        dragOffset += delta

        val layout = listState.layoutInfo
        val draggedItem = layout.visibleItemsInfo.find { it.key == key } ?: return
        // For example, item offset 100, accumulated drag 30 and size 60 give a centre of 160.
        val draggedCenter = draggedItem.offset + dragOffset + draggedItem.size / 2f
        // Conception-plan tasks are never chosen as swap targets.
        val draggableKeys = workingTasks
            .filterNot { it.isConceptionPlan }
            .map { it.instance.id }
            .toSet()

        val target = layout.visibleItemsInfo.firstOrNull { item ->
            if (item.key == key || item.key !in draggableKeys) return@firstOrNull false
            draggedCenter >= item.offset && draggedCenter <= item.offset + item.size
        } ?: return

        val from = workingTasks.indexOfFirst { it.instance.id == key }
        val targetKey = target.key as? Int
        val to = targetKey?.let { id -> workingTasks.indexOfFirst { it.instance.id == id } } ?: -1
        // The move happens only when both ids are found in the working list.
        if (from < 0 || to < 0) return

        // Move the dragged task to the target's position and keep it under the pointer.
        tasks = workingTasks.toMutableList().also { it.add(to, it.removeAt(from)) }
        // The dragged item will be laid out at the target's slot, so that shift is removed from
        // the offset; moving from offset 100 to 160 subtracts 60.
        dragOffset -= target.offset - draggedItem.offset
    }

    fun endDrag() {
        val key = draggedKey
        val workingTasks = tasks
        // These fields clear before the early returns, so every path ends idle; tasks remains
        // until resetIfIdle.
        draggedKey = null
        dragOffset = 0f
        if (key == null || workingTasks == null) return

        val eligible = workingTasks.filterNot { it.isConceptionPlan }
        val index = eligible.indexOfFirst { it.instance.id == key }
        // With fewer than two eligible tasks there is nothing to order against, and onMove is
        // skipped.
        if (index < 0 || eligible.size < 2) return

        // Neighbours are null at the list ends; for example, index 0 passes null as the previous
        // task.
        onMove(
            eligible[index],
            eligible.getOrNull(index - 1),
            eligible.getOrNull(index + 1),
        )
    }

    fun resetIfIdle() {
        if (draggedKey == null) {
            tasks = null
            section = null
        }
    }
}
