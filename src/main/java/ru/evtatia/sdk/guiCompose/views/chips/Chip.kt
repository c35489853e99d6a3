package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import theme.AppTheme

/** How a chip is coloured. */
enum class ChipStyle {
    /** The theme's tint on a faint tint background. */
    Tint,
}

/**
 * A short [text] in a rounded plate; a disabled chip is dimmed, as the list item's other elements are.
 */
@Composable
fun Chip(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ChipStyle = ChipStyle.Tint,
) {
    val color = when (style) {
        ChipStyle.Tint -> AppTheme.colors.theme.tint
    }
    Text(
        text = text,
        modifier = modifier
            .alpha(if (enabled) 1f else 0.3f)
            .background(color.copy(alpha = 0.12f), RoundedCornerShape(AppTheme.dimens.radiusS))
            .padding(horizontal = AppTheme.spacing.small, vertical = AppTheme.spacing.xs),
        color = color,
        maxLines = 1,
        style = AppTheme.typography.caption,
    )
}
