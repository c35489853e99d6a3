/*
 * Draws one daily task as a row that can be swiped toward its start edge to uncover a delete
 * button, and an edit button when editing is allowed, with an optional scale-and-fade entrance.
 * DailyTaskItem owns one AnchoredDraggableState with a closed and a revealed anchor. The content
 * row is shifted by its offset, and the action strip behind it is sized from the same offset, so
 * both move together. The parent drives the reveal through isRevealed, and a user swipe is
 * reported back through onRevealChange, so the parent should pass the reported value back in.
 * DailyTaskContent paints its own background, whose corners on the swiped edge flatten as the
 * reveal proceeds, and fills the trailing slot with a checkbox, a done mark or a chevron.
 */
package dailytasks.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.gartavio.womancalendar.R
import dailytasks.model.DayTask
import kotlinx.coroutines.flow.drop
import app.theme2.CloverThemeAccessor
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Serves as the corner radius of the row background and the action strip, and as the extra width
 * the action strip reaches under the content's rounded end.
 */
private val horizontalPadding = 20.dp

/**
 * Minimum height of the content row and the width of each action button, so the reveal distance is
 * one row height per button.
 */
private val rowHeight = 80.dp

@Composable
fun DailyTaskItem(
    modifier: Modifier = Modifier,
    task: DayTask,
    isInteractive: Boolean = true,
    isRevealed: Boolean = false,
    canEdit: Boolean = true,
    animateEntrance: Boolean = false,
    onCheckedChange: (completed: Boolean) -> Unit = {},
    onClick: () -> Unit = {},
    onRevealChange: (revealed: Boolean) -> Unit = {},
    onEditClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
) {
    val density = LocalDensity.current
    // One slot per shown button: 160dp with edit and delete, 80dp with delete alone, matching the
    // DailyTaskAction widths.
    val revealWidthDp = if (canEdit) rowHeight * 2 else rowHeight
    val maxRevealPx = with(density) { revealWidthDp.toPx() }
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val direction = if (isRtl) -1f else 1f
    // Keyed on maxRevealPx, so the state is rebuilt when canEdit or the density changes, and
    // initialValue is read from isRevealed at that moment.
    val swipe = remember(maxRevealPx) {
        AnchoredDraggableState(
            initialValue = if (isRevealed) RevealState.REVEALED else RevealState.CLOSED,
        ).apply {
            updateAnchors(
                DraggableAnchors {
                    RevealState.CLOSED at 0f
                    // The revealed anchor is negative in both layout directions; the
                    // absoluteOffset below multiplies it by direction, so in RTL the content moves
                    // right and uncovers the actions on the left (end) edge.
                    RevealState.REVEALED at -maxRevealPx
                },
            )
        }
    }

    // Moves the state to match isRevealed and reruns when the state object is rebuilt; no
    // animation starts when it already rests at the target.
    LaunchedEffect(swipe, isRevealed) {
        val targetState = if (isRevealed) RevealState.REVEALED else RevealState.CLOSED
        if (swipe.settledValue != targetState) {
            swipe.animateTo(targetState)
        }
    }

    // Lets the long-lived collector below read the latest isRevealed without restarting it.
    val currentIsRevealed by rememberUpdatedState(isRevealed)
    LaunchedEffect(swipe) {
        // drop(1) skips the value current when collection starts, so nothing is reported on first
        // composition. A change is reported only when it differs from what the parent passed, so a
        // reveal the parent itself requested is not echoed back.
        snapshotFlow { swipe.currentValue }
            .drop(1)
            .collect { state ->
                val revealedNow = state == RevealState.REVEALED
                if (revealedNow != currentIsRevealed) {
                    onRevealChange(revealedNow)
                }
            }
    }
    // Starts at 0 only when animateEntrance is set; LaunchedEffect(Unit) runs once per entry into
    // composition, so a later change to animateEntrance does not replay it.
    val entranceProgress = remember { Animatable(if (animateEntrance) 0f else 1f) }
    LaunchedEffect(Unit) {
        if (animateEntrance) entranceProgress.animateTo(1f, tween(durationMillis = 800, easing = ProgressEasing))
    }
    // True while open or heading open, so a tap during the opening animation closes the row
    // instead of firing onClick.
    val revealed = swipe.currentValue == RevealState.REVEALED || swipe.targetValue == RevealState.REVEALED
    Box(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer {
                val value = entranceProgress.value
                // Progress 0 gives scale 0.75 and alpha 0.8, 0.5 gives 0.875 and 0.9, 1 gives full
                // size and opacity; reading the value in the layer lambda updates drawing without
                // recomposition.
                val localScale = 0.75f + (value * 0.25f)
                scaleX = localScale
                scaleY = localScale
                alpha = (0.8f + (value * (1f - 0.8f))).coerceIn(0f, 1f)
            },
    ) {
        // Composed before the content, so the actions sit underneath it.
        Box(modifier = Modifier.matchParentSize()) {
            DailyTaskActions(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .clipToBounds()
                    // Actions take the swiped width plus the corner overlap, aligned to the end.
                    .layout { measurable, constraints ->
                        val offsetPx = abs(swipe.offset).roundToInt()
                        // An offset of 0 gives width 0 so no action color peeks out at rest;
                        // otherwise, for example, a 100px offset plus 20dp padding at density 2
                        // (40px) gives 140px, capped at the available width.
                        val width = if (offsetPx == 0) {
                            0
                        } else {
                            (offsetPx + horizontalPadding.roundToPx()).coerceAtMost(constraints.maxWidth)
                        }
                        // The child is measured at its natural width, as minWidth is dropped, and
                        // may be wider than the box.
                        val placeable = measurable.measure(constraints.copy(minWidth = 0))
                        layout(width, placeable.height) {
                            // Aligns the child's end with the box's end, so clipToBounds hides its
                            // start part and the buttons seem to slide in from the end edge.
                            placeable.placeRelative(width - placeable.width, 0)
                        }
                    },
                showEdit = canEdit,
                onEditClick = onEditClick,
                onDeleteClick = onDeleteClick,
            )
        }
        // Reading the offset in absoluteOffset and in flashProgress defers it to layout and draw,
        // so dragging does not recompose. flashProgress is the reveal fraction, 0 when closed and
        // 1 when fully revealed, with a guard against dividing by zero.
        DailyTaskContent(
            modifier = Modifier
                .absoluteOffset {
                    IntOffset(x = (swipe.offset * direction).roundToInt(), y = 0)
                }
                .anchoredDraggable(
                    state = swipe,
                    reverseDirection = isRtl,
                    orientation = Orientation.Horizontal,
                ),
            task = task,
            showActions = isInteractive,
            flashProgress = {
                if (maxRevealPx == 0f) 0f else abs(swipe.offset) / maxRevealPx
            },
            onCheckedChange = onCheckedChange,
            onRevealClick = {
                if (revealed) onRevealChange(false) else onClick()
            },
        )
    }
}

/**
 * Lays out the icon tile, the task name and a trailing control, and paints the row background
 * itself so its swiped-edge corners can shrink with flashProgress. A completed task animates its
 * text color to onSurfaceVariant over 300ms and strikes the name through. The trailing slot is
 * empty when showActions is false. For a conception plan task it shows a done mark or a chevron,
 * and no toggle is offered there. Any other task gets the animated checkbox wired to
 * onCheckedChange.
 */
@Composable
private fun DailyTaskContent(
    modifier: Modifier = Modifier,
    task: DayTask,
    showActions: Boolean,
    flashProgress: () -> Float = { 0f },
    onCheckedChange: (completed: Boolean) -> Unit,
    onRevealClick: () -> Unit,
) {
    val instance = task.instance
    val textColor by animateColorAsState(
        targetValue = if (instance.isCompleted) {
            CloverThemeAccessor.colors.onSurfaceVariant
        } else {
            CloverThemeAccessor.colors.onSurface
        },
        animationSpec = tween(durationMillis = 300),
        label = "taskTextColor",
    )
    val backgroundColor = CloverThemeAccessor.colors.surface

    // Drawing comes before padding, so the background covers the padded area too; the click has no
    // ripple or indication.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .drawWithCache {
                // Path, bounds and radii are built once per size, while onDrawBehind reruns on
                // every draw and reuses the path after a reset.
                val path = Path()
                val bounds = size.toRect()
                val cornerPx = horizontalPadding.toPx()
                val fullRadius = CornerRadius(cornerPx, cornerPx)
                val isRtl = layoutDirection == LayoutDirection.Rtl
                onDrawBehind {
                    // The corners on the swiped edge flatten as the actions are revealed.
                    val radius = cornerPx * (1f - flashProgress().coerceIn(0f, 1f))
                    // With a 20dp corner, a progress of 0.5 gives 10dp and 1 gives square corners;
                    // the far edge keeps its full radius.
                    val shrinkingRadius = CornerRadius(radius, radius)
                    // The end edge is the swiped one, which in RTL is the left side, so the
                    // shrinking radius moves to the left corners there.
                    val startRadius = if (isRtl) shrinkingRadius else fullRadius
                    val endRadius = if (isRtl) fullRadius else shrinkingRadius
                    path.reset()
                    path.addRoundRect(
                        RoundRect(
                            rect = bounds,
                            topLeft = startRadius,
                            topRight = endRadius,
                            bottomRight = endRadius,
                            bottomLeft = startRadius,
                        ),
                    )
                    drawPath(path, color = backgroundColor)
                }
            }
            .clickable(interactionSource = null, indication = null, onClick = onRevealClick)
            .defaultMinSize(minHeight = rowHeight)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(ColorPalette.colorFor(instance.colorKey, CloverThemeAccessor.colors.isLight)),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(DailyTaskIcon.iconResFor(instance.iconKey)),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
        }
        Text(
            text = instance.name,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            color = textColor,
            textDecoration = if (instance.isCompleted) TextDecoration.LineThrough else null,
            style = CloverThemeAccessor.typography.body,
        )
        // Nothing trailing is shown when the row is not interactive, so no checkbox can be
        // toggled.
        if (showActions) {
            if (task.isConceptionPlan) {
                if (instance.isCompleted) {
                    Image(
                        painter = painterResource(R.drawable.ic_daily_task_done),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                    )
                } else {
                    // The chevron is mirrored in RTL so it keeps pointing toward the end edge.
                    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
                    Icon(
                        painter = painterResource(R.drawable.ic_daily_task_chevron),
                        contentDescription = null,
                        tint = CloverThemeAccessor.colors.outline,
                        modifier = Modifier
                            .size(24.dp)
                            .graphicsLayer {
                                scaleX = if (isRtl) -1f else 1f
                            },
                    )
                }
            } else {
                DailyTaskCheckBox(
                    modifier = Modifier,
                    checked = instance.isCompleted,
                    onCheckedChange = onCheckedChange,
                )
            }
        }
    }
}

@Composable
private fun DailyTaskActions(
    modifier: Modifier = Modifier,
    showEdit: Boolean,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // Only the end corners are rounded, so once the content's swiped corners go square, the action
    // strip keeps the row's outer end rounded.
    Row(
        modifier = modifier.clip(RoundedCornerShape(topEnd = horizontalPadding, bottomEnd = horizontalPadding)),
        horizontalArrangement = Arrangement.End,
    ) {
        // Edit is placed first, so delete always sits at the far end edge.
        if (showEdit) {
            DailyTaskAction(
                color = CloverThemeAccessor.colors.primary,
                iconRes = R.drawable.ic_edit,
                onClick = onEditClick,
            )
        }
        DailyTaskAction(
            color = CloverThemeAccessor.colors.error,
            iconRes = R.drawable.ic_delete,
            onClick = onDeleteClick,
        )
    }
}

@Composable
private fun DailyTaskAction(
    modifier: Modifier = Modifier,
    color: Color,
    iconRes: Int,
    onClick: () -> Unit,
) {
    // Each button is one row height wide; its fill is the icon color at 20% alpha.
    Box(
        modifier = modifier
            .width(rowHeight)
            .fillMaxHeight()
            .background(color.copy(alpha = 0.2f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = color,
        )
    }
}

@Composable
private fun DailyTaskCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Goes from 0 to 1 over 300ms when checked, and back when unchecked.
    val checkProgress by animateFloatAsState(
        targetValue = if (checked) 1f else 0f,
        animationSpec = tween(durationMillis = 300, easing = ProgressEasing),
        label = "taskCheck",
    )
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .clickable { onCheckedChange(!checked) },
        contentAlignment = Alignment.Center,
    ) {
        // The outline ring fades as progress rises; at 0.5 its alpha is 0.5.
        Box(
            modifier = Modifier
                .size(28.dp)
                .graphicsLayer {
                    val isCheckedValue = checkProgress
                    alpha = (1f - isCheckedValue).coerceIn(0f, 1f)
                }
                .border(3.dp, CloverThemeAccessor.colors.outline, CircleShape),
        )
        Image(
            painter = painterResource(R.drawable.ic_daily_task_done),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .graphicsLayer {
                    // The done mark grows from zero size and fades in; at 0.5 it is drawn at half
                    // scale and half opacity, and its scale is kept non-negative.
                    val isCheckedValue = checkProgress
                    val localScale = isCheckedValue.coerceAtLeast(0f)
                    scaleX = localScale
                    scaleY = localScale
                    alpha = isCheckedValue.coerceIn(0f, 1f)
                },
        )
    }
}
