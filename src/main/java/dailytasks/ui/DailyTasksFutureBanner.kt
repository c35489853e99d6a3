/*
 * Draws a full-width promotional banner for daily tasks, with a title and subtitle on the left and
 * a cat illustration on the right. The composable reads colors and typography from
 * CloverThemeAccessor and picks one of two horizontal gradients from the theme's isDark flag. The
 * banner holds no state of its own, so it only redraws when the theme or the passed modifier
 * changes.
 */
package dailytasks.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R

/**
 * This Primary pair forms the gradient when isDark is false; the Secondary pair below is used
 * otherwise.
 */
private val bannerGradientStartPrimary = Color(0xFFFFF4F9)
private val bannerGradientEndPrimary = Color(0xFFEFEFFF)
private val bannerGradientStartSecondary = Color(0xFF2B2337)
private val bannerGradientEndSecondary = Color(0xFF1B1E2D)

/**
 * The caller's modifier comes before fillMaxWidth, clip and background, so any padding the caller
 * passes sits outside the rounded, filled area.
 */
@Composable
fun DailyTasksFutureBanner(modifier: Modifier = Modifier) {
    val colors = CloverThemeAccessor.colors
    val typography = CloverThemeAccessor.typography
    val isDark = colors.isDark

    // Clipping before background keeps the gradient inside the 20dp corners, and the border reuses
    // that shape so the outline follows the same curve. Padding is applied last, so it insets only
    // the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(
                brush = if (!isDark) {
                    Brush.horizontalGradient(
                        colors = listOf(
                            bannerGradientStartPrimary,
                            bannerGradientEndPrimary
                        )
                    )
                } else {
                    Brush.horizontalGradient(
                        colors = listOf(
                            bannerGradientStartSecondary,
                            bannerGradientEndSecondary
                        )
                    )
                }
            )
            .border(1.dp, colors.outline, RoundedCornerShape(20.dp))
            .padding(start = 16.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight(1f), the text column takes whatever width the image leaves, so long strings
        // wrap instead of pushing the image off. Its vertical padding sets the row's height.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(2.dp),
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.daily_tasks_future_banner_title),
                style = typography.title.copy(
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.15.sp
                ),
                color = colors.textPrimary
            )
            Text(
                text = stringResource(R.string.daily_tasks_future_banner_subtitle),
                style = typography.subtitle,
                color = colors.textSecondary
            )
        }

        // With a null contentDescription, accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painterResource(id = R.drawable.img_daily_tasks_future_cat),
            contentDescription = null
        )
    }
}
