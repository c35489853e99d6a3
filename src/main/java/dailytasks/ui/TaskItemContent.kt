/*
 * Renders one row of the active task section as a DailyTaskItem in a lazy list. renderItem takes
 * the task at the index in tasks, builds a modifier that can be reordered within the ACTIVE
 * section, and routes row events to the supplied callbacks. selectedIndexState is shared by all
 * rows and holds the instance id of the single row whose context menu is open.
 */
package dailytasks.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dailytasks2.DailyTasksState
import dailytasks.ui.TaskStatus as DailyTaskSection
import dailytasks.ui.item.DailyTaskItem
import dailytasks.model.DayTask

private class TaskItemContent(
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
    // Animation applies only while isDragging is null and the flag is not set. Tasks with
    // isConceptionPlan can be neither dragged nor given context-menu controls. Both edit actions
    // pass null to setSelectedIndex before calling back.
    DailyTaskItem(
      modifier = scope.getAnimatedModifier(reorderState.isDragging == null && !isTaskFlagSet(flagState))
        .reorderable(reorderState, DailyTaskSection.ACTIVE, task, sectionTasks, !task.isConceptionPlan),
      task = task,
      isToday = todayIndex != null && task.instance.id == todayIndex,
      isInThePast = state.isDateNotInFuture,
      isContextMenuShownForThisItem = selectedIndexState.getSelectedIndex() == task.instance.id,
      showContextMenuControls = !task.isConceptionPlan,
      onToggled = { onToggled(task, it) },
      onClick = { onClick(task) },
      onLongClickToggled = { selectedIndexState.setSelectedIndex(if (it) task.instance.id else null) },
      onEditClicked = { selectedIndexState.setSelectedIndex(null); onClick(task) },
      onClearAndEditClicked = { selectedIndexState.setSelectedIndex(null); onClearAndClick(task) },
    )
  }
}
