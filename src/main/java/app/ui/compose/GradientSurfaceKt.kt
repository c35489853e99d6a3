/*
 * Draws a box filled by a background brush and outlined by a border brush, both following one
 * shape, around the caller's content.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

/**
 * Clip comes last in the modifier chain, so it confines the content lambda's children to the shape
 * without affecting the background or border drawn before it.
 */
@Composable
fun GradientSurface(
    modifier: Modifier = Modifier,
    shape: Shape,
    borderWidth: Dp,
    bgBrush: Brush,
    borderBrush: Brush,
    content: @Composable BoxScope.() -> Unit
) = Box(
    modifier = modifier
        .background(bgBrush, shape)
        .border(
            BorderStroke(borderWidth, borderBrush),
            shape
        )
        .clip(shape),
    content = content
)
