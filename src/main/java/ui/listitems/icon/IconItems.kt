/*
 * Two composable list rows that share a title line and an optional trailing icon. They differ only
 * in what they show at the start of the row: an image or a text value. Each one packs its plain
 * arguments into TitleContent, BadgeContent and Accessory values and passes them, along with the
 * layout flags and the action, to renderListItem, which does the drawing.
 */
package ui.listitems.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.icons.ShapeType
import ui.badge.Accessory
import ui.badge.BadgeContent
import ui.badge.Emphasis
import ui.badge.TitleContent
import listitem.renderListItem

/**
 * Row that shows an image at the start.
 */
@Composable
fun ItemImageIconView(
    title: String,
    modifier: Modifier = Modifier,
    emphasis: Emphasis = Emphasis.PRIMARY,
    image: Painter? = null,
    imageBadge: Painter? = null,
    icon: Painter? = null,
    tint: Color = Color.Unspecified,
    iconBadge: Painter? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    htmlTextEnabled: Boolean = false,
    shapeType: ShapeType = ShapeType.RECTANGLE,
    action: (() -> Unit)? = null,
) {
    val contentTitle = TitleContent.Default(
        text = title,
        emphasis = emphasis,
        htmlTextEnabled = htmlTextEnabled,
    )

    // Without an image there is no leading content, and both imageBadge and shapeType are then
    // ignored.
    val leadingContent = image?.let {
        BadgeContent.ImageContent(
            image = it,
            shapeType = shapeType,
            badgeIcon = imageBadge,
        )
    }
    // Without an icon there is no accessory, and both tint and iconBadge are then ignored.
    val accessory = icon?.let {
        Accessory.IconAccessory(
            icon = it,
            tint = tint,
            iconBadge = iconBadge,
        )
    }
    renderListItem(
        title = contentTitle,
        modifier = modifier,
        leadingContent = leadingContent,
        accessory = accessory,
        enabled = enabled,
        showDivider = showDivider,
        action = action,
    )
}

/**
 * Row that shows a text value at the start, with imageBadge attached to that value.
 */
@Composable
fun ItemValueIconView(
    title: String,
    modifier: Modifier = Modifier,
    emphasis: Emphasis = Emphasis.PRIMARY,
    value: String? = null,
    imageBadge: Painter? = null,
    icon: Painter? = null,
    tint: Color = Color.Unspecified,
    iconBadge: Painter? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    htmlTextEnabled: Boolean = false,
    action: (() -> Unit)? = null,
) {
    val contentTitle = TitleContent.Default(
        text = title,
        emphasis = emphasis,
        htmlTextEnabled = htmlTextEnabled,
    )

    // A null value means no leading content, so imageBadge has no effect on its own.
    val leadingContent = value?.let { BadgeContent.ValueContent(it, imageBadge) }
    val accessory = icon?.let {
        Accessory.IconAccessory(
            icon = it,
            tint = tint,
            iconBadge = iconBadge,
        )
    }
    // The action is passed on as given, and it may be null.
    renderListItem(
        title = contentTitle,
        modifier = modifier,
        leadingContent = leadingContent,
        accessory = accessory,
        enabled = enabled,
        showDivider = showDivider,
        action = action,
    )
}
