/*
 * Draws a circular icon at the theme's medium size in two styles: an image clipped to a circle,
 * and a tinted vector on a filled circular background. The public fade view picks theme colors
 * from its enabled flag and passes them to a private element that does the layout.
 */
package app.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import theme.AppTheme

@Composable
fun IconImageLargeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    zeroPadding: Boolean = false,
) {
    // The box fixes the footprint at dimens.medium and centres the image inside it, so the
    // painter's own size does not change the layout.
    Box(
        modifier = modifier.size(AppTheme.dimens.medium)
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .then(if(zeroPadding) { Modifier.fillMaxSize() } else { Modifier })
                .clip(CircleShape),
            contentScale = ContentScale.Fit,
            alpha = if(enabled) { 1F } else { 0.3F }
        )
    }
}

@Composable
fun IconVectorFadeLargeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
) {
    // A disabled icon swaps both its tint and its circle fill to the theme's disabled colors, so
    // none of the accent color remains.
    val tint = if(enabled) {
        AppTheme.colors.accent.fade
    } else {
        AppTheme.colors.icon.disabled
    }

    val background = if(enabled) {
        AppTheme.colors.accent.fadeBackground
    } else {
        AppTheme.colors.surface.disabled
    }

    VectorElement(
        painter = painter,
        enabled = selected,
        tint = tint,
        background = background,
        modifier = modifier,
    )
}

/**
 * The enabled parameter here only decides whether the icon is shrunk to dimens.small inside the
 * medium circle; otherwise Icon keeps its default size.
 */
@Composable
private fun VectorElement(
    painter: Painter,
    enabled: Boolean,
    tint: Color,
    background: Color,
    modifier: Modifier,
) {
    // The background modifier with CircleShape paints the disc behind the icon; the box itself is
    // not clipped.
    Box(
        modifier = modifier
            .size(AppTheme.dimens.medium)
            .background(background, CircleShape)
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .then(if(enabled) { Modifier.size(AppTheme.dimens.small) } else { Modifier }),
            tint = tint
        )
    }
}
