/*
 * Draws a fixed-height rounded card that reports completed tasks against a total. Its background
 * is painted in drawBehind as a surface fill plus a radial glow squashed into an ellipse that
 * hangs from the top edge. The glow is tinted by whether the theme is light. A text line from
 * CompletedText and a DailyTasksProgressBar pinned to the bottom both receive the same two counts.
 * AppTheme here is CloverThemeAccessor imported under another name.
 */
package dailytasks.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor as AppTheme
import theme.borderDark
import theme.borderLight

private val progressColorLight = Color(0xFFE5FDE6)
private val progressColorDark = Color(0xFF364F37)

@Composable
fun DailyTasksProgress(
    modifier: Modifier = Modifier,
    completedCount: Int,
    totalCount: Int,
) {
    val isLight = AppTheme.colors.isLight
    val backgroundColor = AppTheme.colors.surface
    val progressColor = if (isLight) progressColorLight else progressColorDark

    val canvasHeight = 128.dp

    // clip comes before drawBehind, so the glow is cut to the rounded corners. The border is added
    // afterwards with the same 24dp shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(canvasHeight)
            .clip(RoundedCornerShape(24.dp))
            .drawBehind {
                drawRect(color = backgroundColor)
                // For a 300 by 128 px card: the centre is at x 96, the radius is 285 and the glow
                // height is about 47.4. That gives scaleY ≈ 0.166, so the ellipse reaches about 47
                // px down from the top edge.
                val glowCenterX = size.width * 0.32f
                val glowRadius = 0.95f * size.width
                val glowHeight = size.height * 0.37f
                val glowCenter = Offset(glowCenterX, 0f)
                // Squash the round gradient vertically into an ellipse hanging from the top edge
                scale(scaleX = 1f, scaleY = glowHeight / glowRadius, pivot = glowCenter) {
                    // With its centre at y 0, only the lower half of the circle falls inside the
                    // card. The gradient fades to full transparency at the radius.
                    drawCircle(
                        brush = Brush.radialGradient(
                            colors = listOf(progressColor, progressColor.copy(alpha = 0f)),
                            center = glowCenter,
                            radius = glowRadius,
                        ),
                        radius = glowRadius,
                        center = glowCenter,
                    )
                }
            }
            .border(1.dp, if (isLight) borderLight else borderDark, RoundedCornerShape(24.dp)),
    ) {
        Text(
            text = CompletedText(completedCount, totalCount),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body.copy(lineHeight = spacingLarge),
        )
        // The bar is aligned to the bottom of the Box and inset 12dp, so it sits under the text
        // without overlapping it.
        DailyTasksProgressBar(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 12.dp),
            completedCount,
            totalCount,
            AppTheme.colors.accent,
        )
    }
}
