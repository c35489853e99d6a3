/*
 * Draws the daily-task progress bar: a rounded track in the given color, an accent fill whose
 * width animates to completedTasks / totalTasks, and a start and a finish marker at the two ends.
 * The whole bar renders into one offscreen layer, so each marker can clear a circle through the
 * track and fill before painting its own disc and icon. A marker turns accent with a white icon
 * once it is reached.
 */
package dailytasks.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor as AppThemeAccessor
import com.gartavio.womancalendar.R

/**
 * Also the size of each marker box, so a marker spans the full bar height.
 */
private val barHeight: Dp = 44.dp

/**
 * Used as the radius of the marker disc, so in the 44 dp box the cleared circle has radius 22 dp
 * and leaves a 4 dp gap around the 18 dp disc.
 */
private val pointSize: Dp = 18.dp

/**
 * Thinner than the 44 dp bar, so the markers stand out above and below the track.
 */
private val trackHeight: Dp = 24.dp

@Composable
fun DailyTasksProgressBar(
    modifier: Modifier = Modifier,
    completedTasks: Int,
    totalTasks: Int,
    color: Color = AppThemeAccessor.colors.primary,
) {
    // Guards against dividing by zero when there are no tasks; for example, 3 of 4 tasks gives
    // 0.75.
    val target = if (totalTasks == 0) 0f else completedTasks.toFloat() / totalTasks
    // Eases the fill toward the new fraction over 300 ms whenever the counts change.
    val animatedProgress by animateFloatAsState(
        targetValue = target,
        animationSpec = tween(durationMillis = 300),
        label = "tasksProgress",
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(barHeight)
            .padding(horizontal = 12.dp)
            // Offscreen layer so the points' BlendMode.Clear only cuts through the bar itself.
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
    ) {
        // Track
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
                .height(trackHeight)
                .clip(RoundedCornerShape(21.dp))
                .background(color),
        ) {
            // Fill
            if (animatedProgress > 0f) {
                // Fill starts at the track's left edge and takes the animated fraction of its
                // width; it is drawn only once the progress is above zero.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(animatedProgress)
                        .height(trackHeight)
                        .clip(RoundedCornerShape(21.dp))
                        .background(AppThemeAccessor.colors.accent),
                )
            }
        }

        // Declared after the track so it draws on top, and its cleared circle cuts into the
        // track's left end.
        DailyTasksProgressPoint(
            modifier = Modifier.align(Alignment.CenterStart),
            iconRes = R.drawable.ic_daily_tasks_progress_start,
            completed = completedTasks > 0,
            color = color,
        )
        // The totalTasks > 0 check keeps 0 of 0 from showing as finished.
        DailyTasksProgressPoint(
            modifier = Modifier.align(Alignment.CenterEnd),
            iconRes = R.drawable.ic_daily_tasks_progress_finish,
            completed = totalTasks > 0 && completedTasks == totalTasks,
            color = color,
        )
    }
}

@Composable
private fun DailyTasksProgressPoint(
    modifier: Modifier = Modifier,
    iconRes: Int,
    completed: Boolean,
    color: Color,
) {
    // A completed point takes the fill color instead of the track color.
    val pointColor = if (completed) AppThemeAccessor.colors.accent else color
    // drawBehind runs before the Icon content, so the order is: clear the gap, paint the disc,
    // then draw the icon on top.
    Box(
        modifier = modifier
            .size(barHeight)
            .drawBehind {
                // Clears a circle around the point, leaving a gap in the track.
                drawCircle(Color.White, blendMode = BlendMode.Clear)
                drawCircle(pointColor, radius = pointSize.toPx())
            },
        contentAlignment = Alignment.Center,
    ) {
        // Decorative 24 dp icon centered on the 36 dp disc, with no content description.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (completed) AppThemeAccessor.colors.fixed.white else AppThemeAccessor.colors.textSecondary,
        )
    }
}
