/*
 * Draws a large icon on a circular background. The public composable picks a tint and background
 * pair from the theme by isAccent. The private one draws the icon centred in a circle of the
 * medium dimension. With the default isAccent = true, the accent fade colours are used; otherwise
 * the primary icon colour is drawn on iconBackground.
 */
package ru.evtatia.sdk.guiCompose.views.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import theme.AppTheme

@Composable
fun IconVectorFadeLargeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    hasPadding: Boolean = false,
    isAccent: Boolean = true
) {
    // Both colours branch on the same flag, so the tint and background always come from one
    // matching pair.
    val iconTint =
        if (isAccent) {
            AppTheme.colors.accent.fade
        } else {
            AppTheme.colors.content.icon.primary
        }
    val backgroundColor =
        if (isAccent) {
            AppTheme.colors.accent.fadeBackground
        } else {
            AppTheme.colors.iconBackground
        }

    VectorElement(
        painter = painter,
        hasPadding = hasPadding,
        tint = iconTint,
        background = backgroundColor,
        modifier = modifier,
    )
}

@Composable
private fun VectorElement(
    painter: Painter,
    hasPadding: Boolean,
    tint: Color,
    background: Color,
    modifier: Modifier,
) {
    // The background is painted in a CircleShape, but the Icon itself is not clipped to the
    // circle.
    Box(
        modifier = modifier
            .size(AppTheme.dimens.medium)
            .background(
                color = background,
                shape = CircleShape
            )
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .then(if (hasPadding) Modifier.size(AppTheme.dimens.small) else Modifier),
            tint = tint
        )
    }
}
