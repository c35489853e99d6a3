/*
 * Compose views for theme-sized icons in three kinds: bitmap images, short value text, and tinted
 * vector painters. The text and vector views choose a foreground and background colour from
 * AppTheme according to enabled. They pass the pair to ValueElement or VectorElement, which draw a
 * circle of AppTheme.sizes.iconSize with the content centered. Primary fills the circle with the
 * main accent behind inverse content, Fade uses the accent fade pair, and the plain views keep the
 * background transparent.
 */
package ru.evtatia.sdk.guiCompose.views.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import theme.AppTheme

@Composable
fun IconImageRoundView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Size comes before clip, so the circle is cut from the icon-sized square. Crop scales the
    // painter to fill that square, leaving no empty corners inside the circle. When disabled, the
    // image draws at 0.3 alpha.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .size(AppTheme.sizes.iconSize)
            .clip(CircleShape),
        contentScale = ContentScale.Crop,
        alpha = if (enabled) 1f else 0.3f
    )
}

@Composable
fun IconImageView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Fit keeps the whole painter visible inside the icon square and may leave empty margins;
    // nothing is clipped here, unlike the round variant.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.size(AppTheme.sizes.iconSize),
        contentScale = ContentScale.Fit,
        alpha = if (enabled) 1f else 0.3f
    )
}

@Composable
fun IconValueFadeView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // When disabled the accent is dropped entirely: content.disabled text on disabled.background.
    // Fade and Primary therefore look the same when disabled.
    val textColor = if (enabled) AppTheme.colors.accent.fade else AppTheme.colors.content.disabled
    val background = if (enabled) AppTheme.colors.accent.fadeBackground else AppTheme.colors.disabled.background

    ValueElement(
        text = text,
        textColor = textColor,
        background = background,
        modifier = modifier
    )
}

@Composable
fun IconValuePrimaryView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Inverse content is paired with the filled main accent so the text contrasts with the solid
    // circle.
    val textColor = if (enabled) AppTheme.colors.content.inverse else AppTheme.colors.content.disabled
    val background = if (enabled) AppTheme.colors.accent.main else AppTheme.colors.disabled.background

    ValueElement(
        text = text,
        textColor = textColor,
        background = background,
        modifier = modifier
    )
}

@Composable
fun IconValueView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // No circle is painted, so only the text colour reacts to enabled.
    val textColor = if (enabled) AppTheme.colors.accent.main else AppTheme.colors.content.disabled

    ValueElement(
        text = text,
        textColor = textColor,
        background = Color.Transparent,
        modifier = modifier
    )
}

@Composable
fun IconVectorFadeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Same colour rule as IconValueFadeView, applied as the vector tint instead of text colour.
    val tint = if (enabled) AppTheme.colors.accent.fade else AppTheme.colors.content.disabled
    val background = if (enabled) AppTheme.colors.accent.fadeBackground else AppTheme.colors.disabled.background

    VectorElement(
        painter = painter,
        tint = tint,
        background = background,
        modifier = modifier
    )
}

@Composable
fun IconVectorPrimaryView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val tint = if (enabled) AppTheme.colors.content.inverse else AppTheme.colors.content.disabled
    val background = if (enabled) AppTheme.colors.accent.main else AppTheme.colors.disabled.background

    VectorElement(
        painter = painter,
        tint = tint,
        background = background,
        modifier = modifier
    )
}

@Composable
fun IconVectorView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Transparent background leaves only the tint to show the enabled state.
    val tint = if (enabled) AppTheme.colors.accent.main else AppTheme.colors.content.disabled

    VectorElement(
        painter = painter,
        tint = tint,
        background = Color.Transparent,
        modifier = modifier
    )
}

// Circular icon-sized container with the value text centered in one line
@Composable
private fun ValueElement(
    text: String,
    textColor: Color,
    background: Color,
    modifier: Modifier
) {
    // The caller's modifier is applied before the fixed icon size. background with CircleShape
    // paints a circle behind the content without clipping it.
    Box(
        modifier = modifier
            .size(AppTheme.sizes.iconSize)
            .background(background, CircleShape)
    ) {
        // maxLines = 1 stops the value from wrapping. Text too long for the icon width does not
        // flow onto a second line.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            maxLines = 1,
            style = AppTheme.typography.caption
        )
    }
}

// Circular icon-sized container with the tinted vector centered
@Composable
private fun VectorElement(
    painter: Painter,
    tint: Color,
    background: Color,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .size(AppTheme.sizes.iconSize)
            .background(background, CircleShape)
    ) {
        // Tint recolours the whole painter, so a multicoloured vector renders in the single chosen
        // colour.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = tint
        )
    }
}
