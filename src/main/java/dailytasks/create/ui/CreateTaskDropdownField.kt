/*
 * Draws a stateless outlined selector: a 56dp bordered field showing the caller's value, a small
 * label over its top border, and a menu of options anchored to the field. The caller owns every
 * piece of state. Clicks only report through onClick, onDismiss and onSelect, and the menu stays
 * open until the caller sets expanded back to false. The field's measured width is captured and
 * handed to the menu so both line up. Each option is drawn by the private item composable, with a
 * check mark on the selected index.
 */
package dailytasks.create.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R

private val FieldHeight = 56.dp
/**
 * Besides horizontal spacing, this value also serves as the field's corner radius and the item
 * rows' horizontal padding.
 */
private val HorizontalPadding = 12.dp
private val BorderWidth = 1.dp
private val SelectedBorderWidth = 2.dp
/**
 * Only the menu's rounded shape uses this; the field itself is clipped with the 12dp
 * HorizontalPadding radius.
 */
private val CornerRadius = 16.dp

@Composable
fun CreateTaskDropdownField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    expanded: Boolean = false,
    options: List<String> = emptyList(),
    selectedIndex: Int = -1,
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onSelect: (Int) -> Unit = {},
) {
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // maxWidth is read here so the menu, which is laid out in a popup outside this layout, can
        // be given the same width as the field.
        val width = maxWidth

        // The 8dp top padding drops the outlined box below the label drawn after it, so the label
        // straddles the top border rather than sitting inside the field.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .height(FieldHeight)
                .clip(RoundedCornerShape(HorizontalPadding))
                .border(
                    if (expanded) SelectedBorderWidth else BorderWidth,
                    if (expanded) CloverThemeAccessor.colors.accent else CloverThemeAccessor.colors.outline,
                    RoundedCornerShape(HorizontalPadding)
                )
                .clickable { onClick() }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = HorizontalPadding)
                    .height(FieldHeight),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = value,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp),
                    color = CloverThemeAccessor.colors.textPrimary,
                    style = CloverThemeAccessor.typography.bodyLarge
                )
                Icon(
                    painter = painterResource(R.drawable.ic_daily_task_dropdown),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(if (expanded) 180f else 0f),
                    tint = CloverThemeAccessor.colors.textSecondary
                )
            }
            // The menu is placed inside the field's box so the popup is anchored to that box
            // rather than to the label area above it.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = onDismiss,
                modifier = Modifier
                    .width(width)
                    .menuWidthModifier(),
                shape = RoundedCornerShape(CornerRadius),
                containerColor = CloverThemeAccessor.colors.surface
            ) {
                // selectedIndex defaults to -1, which matches no index, so no row is marked until
                // the caller passes a real one; onSelect reports only the index.
                options.forEachIndexed { index, option ->
                    CreateTaskDropdownItem(
                        text = option,
                        selected = index == selectedIndex,
                        onClick = { onSelect(index) }
                    )
                }
            }
        }
        // The label is drawn last so it lies over the box. Its background fill, widened by 4dp on
        // each side after the 12dp start offset, hides the border segment behind the text.
        Text(
            text = label,
            modifier = Modifier
                .padding(start = 12.dp)
                .background(CloverThemeAccessor.colors.background)
                .padding(horizontal = 4.dp),
            color = if (expanded) CloverThemeAccessor.colors.accent else CloverThemeAccessor.colors.textSecondary,
            style = CloverThemeAccessor.typography.bodySmall
        )
    }
}

@Composable
private fun CreateTaskDropdownItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The 2dp vertical padding inside the 48dp touch row leaves exactly the 44dp content height,
    // so the highlight looks inset while the full 48dp stays clickable.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(ItemHeight)
            .clickable { onClick() }
            .padding(horizontal = 4.dp, vertical = 2.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(ItemContentHeight)
                .clip(RoundedCornerShape(ItemPadding))
                .background(
                    if (selected) CloverThemeAccessor.colors.surfaceVariant
                    else CloverThemeAccessor.colors.surface
                )
                .padding(horizontal = HorizontalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check icon and its 8dp spacer appear only for the selected row, so that row's
            // text starts 28dp further right than the others.
            if (selected) {
                Icon(
                    painter = painterResource(R.drawable.ic_check_rounded_24),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = CloverThemeAccessor.colors.textPrimary
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
            Text(
                text = text,
                color = CloverThemeAccessor.colors.textPrimary,
                style = CloverThemeAccessor.typography.bodyLarge
            )
        }
    }
}

// Shifts the menu up by (MenuOffset - SelectedBorderWidthAlt) and shrinks its height by that amount on both sides.
private fun Modifier.menuWidthModifier(): Modifier {
    // With the current constants the offset is 8dp − 2dp = 6dp: a menu measured at 200dp reports
    // 188dp and is placed 6dp higher. coerceAtLeast keeps a menu shorter than 12dp from reporting
    // a negative height.
    return this.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(
            placeable.width,
            (placeable.height - ((MenuOffset - SelectedBorderWidthAlt).roundToPx() * 2))
                .coerceAtLeast(0)
        ) {
            placeable.place(
                0,
                -((MenuOffset - SelectedBorderWidthAlt).roundToPx())
            )
        }
    }
}

private val MenuOffset = 8.dp
private val ItemHeight = 48.dp
private val ItemContentHeight = 44.dp
private val ItemPadding = 12.dp
/**
 * This holds the same 2dp as SelectedBorderWidth but is kept separate; only the menu offset reads
 * it.
 */
private val SelectedBorderWidthAlt = 2.dp
