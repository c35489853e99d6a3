package dailytasks.ui.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dailytasks.model.DayTask

/**
 * The row under the names the item contents use. The new task (the id compared against the item)
 * gets the entrance animation; tasks of a day not in the future can be ticked; the context menu is
 * the revealed edit and delete actions, shown by a long press or swipe; clearing is the delete
 * action. It stands in a package of its own: its parameter types are those of the built row's.
 */
@Composable
fun DailyTaskItem(
    modifier: Modifier = Modifier,
    task: DayTask,
    isToday: Boolean,
    isInThePast: Boolean,
    isContextMenuShownForThisItem: Boolean,
    showContextMenuControls: Boolean,
    onToggled: (Boolean) -> Unit,
    onClick: () -> Unit,
    onLongClickToggled: (Boolean) -> Unit,
    onEditClicked: () -> Unit,
    onClearAndEditClicked: () -> Unit,
) = dailytasks.ui.DailyTaskItem(
    modifier = modifier,
    task = task,
    isInteractive = isInThePast,
    isRevealed = isContextMenuShownForThisItem,
    canEdit = showContextMenuControls,
    animateEntrance = isToday,
    onCheckedChange = onToggled,
    onClick = onClick,
    onRevealChange = onLongClickToggled,
    onEditClick = onEditClicked,
    onDeleteClick = onClearAndEditClicked,
)
