/*
 * Renders the trailing element of a list item. View picks one private composable for each
 * RightElement subclass and passes the row's enabled flag down to it. When the row is disabled,
 * the text and icon variants stay in the layout at 0.3 alpha, the action icon is removed, and the
 * tag passes the flag on to Chip.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.R
import theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.chips.Chip
import ru.evtatia.sdk.guiCompose.views.chips.ChipStyle

private val White = Color(0xFFFFFFFF)
private val Purple = Color(0xFF7C51FE)
private val LightBlue = Color(0xFF72C6FF)

@Composable
internal fun RightElement.View(
    modifier: Modifier,
    enabled: Boolean
) {
    // Because RightElement is sealed, this when covers every subclass, so a new subclass needs its
    // own branch here. A tag is enabled only when the row and the tag's own isEnabled are both
    // true: enabled=true with isEnabled=false gives a disabled chip.
    when (this) {
        is RightElement.ActionRightElement -> ActionRightElement(modifier, enabled)
        is RightElement.DetailRightElement -> DetailRightElement(text, modifier, enabled)
        is RightElement.IconRightElement -> IconRightElement(
            icon,
            tint,
            modifier,
            enabled
        )

        is RightElement.LinkRightElement -> LinkRightElement(
            text,
            tint,
            modifier,
            enabled
        )

        is RightElement.TagRightElement -> TagRightElement(
            text,
            modifier,
            enabled && isEnabled
        )
    }
}

@Composable
private fun ActionRightElement(
    modifier: Modifier,
    enabled: Boolean
) {
    // Shown only while the list item is enabled
    if (enabled) {
        // Medium padding on every side, with the icon centred in the padded box.
        Box(modifier = modifier.padding(AppTheme.spacing.medium), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(id = R.drawable.icon_action),
                contentDescription = null,
                tint = AppTheme.colors.type.primary
            )
        }
    }
}

@Composable
private fun DetailRightElement(
    text: String,
    modifier: Modifier,
    enabled: Boolean,
) {
    // Only the text is drawn, in the secondary type colour, and it is faded rather than hidden
    // when disabled.
    ListItemTitleText(
        text = text,
        modifier = modifier.alpha(if (enabled) 1f else 0.3f),
        color = AppTheme.colors.type.secondary
    )
}

@Composable
private fun IconRightElement(
    icon: Painter,
    tint: Color?,
    modifier: Modifier,
    enabled: Boolean
) {
    // This icon stays in the layout when disabled and fades to 0.3 alpha.
    Box(
        modifier = modifier.padding(AppTheme.spacing.medium).alpha(if (enabled) 1f else 0.3f),
        contentAlignment = Alignment.Center
    ) {
        // A null tint becomes Color.Unspecified, which Icon applies as no tint, so the painter
        // keeps its own colours.
        Icon(
            painter = icon,
            contentDescription = null,
            tint = tint ?: Color.Unspecified,
        )
    }
}

@Composable
private fun LinkRightElement(
    text: String,
    tint: Color?,
    modifier: Modifier,
    enabled: Boolean
) {
    // A null tint falls back to the theme tint colour, so links are coloured even without an
    // explicit tint.
    ListItemTitleText(
        text = text,
        modifier = modifier.alpha(if (enabled) 1f else 0.3f),
        color = tint ?: AppTheme.colors.theme.tint
    )
}

@Composable
private fun TagRightElement(
    text: String,
    modifier: Modifier,
    enabled: Boolean,
) {
    // The caller's modifier goes on a wrapping Box, because the Chip call receives none.
    Box(
        modifier = modifier
    ) {
        Chip(
            text = text,
            enabled = enabled,
            style = ChipStyle.Tint
        )
    }
}
