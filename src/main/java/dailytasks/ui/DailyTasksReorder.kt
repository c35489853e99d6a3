/*
 * Makes task rows draggable after a long press and draws the dragged row lifted above its
 * neighbours. A single DailyTasksReorderState, kept per LazyListState, is shared by every row that
 * applies reorderable. That state starts, updates and ends the drag, and it supplies each row's
 * vertical offset. Gesture handling attaches only when isEnabled is true; otherwise the row still
 * draws, with offset and elevation taken from the state.
 */
package dailytasks.ui

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import dailytasks.model.DayTask

private val reorderSpacing = 8.dp
private val reorderShape = RoundedCornerShape(20.dp)

/**
 * remember keys only on listState, so the onMove captured when the state was first created stays
 * in use until listState changes.
 */
@Composable
fun rememberDailyTasksReorderState(
    listState: LazyListState,
    onMove: (DayTask, DayTask?, DayTask?) -> Unit,
): DailyTasksReorderState = remember(listState) { DailyTasksReorderState(listState, onMove) }

fun Modifier.reorderable(
    state: DailyTasksReorderState,
    section: TaskStatus,
    task: DayTask,
    tasks: List<DayTask>,
    isEnabled: Boolean,
): Modifier = composed {
    val haptic = LocalHapticFeedback.current
    // Only the row whose id matches draggedKey gets the raised z-order and the shadow.
    val isDragged = state.draggedKey == task.instance.id
    val offset = state.getItemOffset(task)
    // The gesture block restarts only when the id or section changes, so it reads the latest tasks
    // through this holder when a drag starts.
    val tasksState = rememberUpdatedState(tasks)

    this
        .zIndex(if (isDragged) 1f else 0f)
        .graphicsLayer {
            // getItemOffset returns 0 for every row except the dragged one, so only that row
            // follows the pointer.
            translationY = offset
            // The shadow elevation reuses the 8dp spacing, converted to pixels.
            shadowElevation = if (isDragged) reorderSpacing.toPx() else 0f
            shape = reorderShape
            clip = false
        }
        .then(
            if (isEnabled) {
                Modifier.pointerInput(task.instance.id, section) {
                    // Both a normal end and a cancel go to endDrag, which reports the row's final
                    // position through onMove.
                    detectDragGesturesAfterLongPress(
                        onDragStart = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            state.startDrag(section, tasksState.value, task)
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            state.onDrag(dragAmount.y)
                        },
                        onDragEnd = { state.endDrag() },
                        onDragCancel = { state.endDrag() },
                    )
                }
            } else {
                Modifier
            },
        )
}
