/*
 * Renders one row of the completed task section as a DailyTaskItem in a lazy list. renderItem
 * reads tasks at the given index, makes the row reorderable within the COMPLETED section, and
 * wires toggling, clicking and editing to the constructor callbacks. The shared selectedIndexState
 * stores the instance id of the row whose context menu is shown, so opening a menu on one row
 * hides it on any other.
 */
package dailytasks.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dailytasks2.DailyTasksState
import dailytasks.ui.TaskStatus as DailyTaskSection
import dailytasks.ui.item.DailyTaskItem
import dailytasks.model.DayTask

private class TaskItemContentCompleted(
  private val tasks: List<DayTask>,
  private val reorderState: DailyTasksReorderState,
  private val sectionTasks: List<DayTask>,
  private val todayIndex: Int?,
  private val state: DailyTasksState,
  private val onToggled: (DayTask, Boolean) -> Unit,
  private val onClick: (DayTask) -> Unit,
  private val onClearAndClick: (DayTask) -> Unit,
  private val flagState: MutableState<Boolean>,
  private val selectedIndexState: MutableState<Int?>,
) {
  @Composable
  fun renderItem(scope: LazyItemScope, index: Int) {
    val task = tasks[index]
    // isToday holds only when todayIndex is non-null and equals the task's instance id; todayIndex
    // 5 marks just the row with id 5. A long click passing false, or either edit action, passes
    // null to setSelectedIndex.
    DailyTaskItem(
      modifier = scope.getAnimatedModifier(reorderState.isDragging == null && !isTaskFlagSet(flagState))
        .reorderable(reorderState, DailyTaskSection.COMPLETED, task, sectionTasks, !task.isConceptionPlan),
      task = task,
      isToday = todayIndex != null && task.instance.id == todayIndex,
      isInThePast = state.isDateNotInFuture,
      isContextMenuShownForThisItem = selectedIndexState.getSelectedIndex() == task.instance.id,
      showContextMenuControls = !task.isConceptionPlan,
      onToggled = { onToggled(task, it) },
      onClick = { onClick(task) },
      onLongClickToggled = { selectedIndexState.setSelectedIndex(if (it) task.instance.id else null) },
      onEditClicked = { selectedIndexState.setSelectedIndex(null); onClick(task) },
      onClearAndEditClicked = { selectedIndexState.setSelectedIndex(null); onClearAndClick(task) }
    )
  }
}
