package ru.evtatia.sdk.guiCompose.views.listItems.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import androidx.compose.ui.graphics.painter.Painter

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemContent
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemLeft
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement

/**
 * Возвращает компоуз итем действия.
 */
@Composable
fun ItemVectorPrimaryActionView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    showArrow: Boolean = true,
    enabled: Boolean = true,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Title, enabled, isSelected and onClick are passed on unchanged; only the painter and arrow
    // flag become slot elements. (The built kit's ListItem has no selected look: isSelected stays unused.)
    ListItem(
        contentElement = ListItemContent.Default(title),
        modifier = modifier,
        leftElement = when {
            // Without a painter no left element is passed.
            painter != null -> ListItemLeft.VectorPrimary(painter)
            else -> null
        },
        rightElement = when {
            // showArrow defaults to true, so callers must pass false to drop the trailing element.
            showArrow -> RightElement.ActionRightElement
            else -> null
        },
        enabled = enabled,
        onClick = onClick
    )
}
