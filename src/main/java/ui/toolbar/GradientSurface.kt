/*
 * Draws a box with a brush-filled background and a brush-painted border that share one shape, and
 * clips its content to that shape.
 */
package ui.toolbar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Composable
fun GradientSurface(
    modifier: Modifier = Modifier,
    shape: Shape,
    borderWidth: Dp,
    bgBrush: Brush,
    borderBrush: Brush,
    content: @Composable BoxScope.() -> Unit
) {
    // The caller's modifier is applied first, so its padding falls outside the background. Because
    // clip comes after background and border, it clips only the content.
    Box(
        modifier = modifier
            .background(bgBrush, shape)
            .border(BorderStroke(borderWidth, borderBrush), shape)
            .clip(shape)
    ) { content() }
}
