/*
 * Draws the superpowers card of the cycle decode: a themed, elevated surface holding the card's
 * title, a radar chart of its items, an uppercased insights caption and two insight rows. The
 * public composable only places the private content inside the padded surface, and every value
 * comes in as a parameter, so the card keeps no state and redraws from what the caller passes. The
 * caller's color tints the chart and the strength row, while the important row always uses the
 * theme accent.
 */
package ixnenex.topics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R
import cycle.decode.CycleDecodeCard
import cycle.decode.superpowers.PentagonRadarChart
import cycle.decode.superpowers.insightCard
import java.util.Locale

/**
 * The caller's modifier goes to the outer Box only; the Surface starts from a fresh Modifier, so a
 * caller cannot change the card's own padding or width. Strength and important are shown as given,
 * with no formatting.
 */
@Composable
fun CycleDecodeCardSuperPowers(
    modifier: Modifier = Modifier,
    color: Color,
    superPowers: CycleDecodeCard.SuperPowers,
    strength: String,
    important: String,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.m(),
    ) {
        // The padding comes before the surface's shape and shadow, so it works as an outer margin:
        // 16 dp at the sides and 12 dp above and below, outside the card's background.
        Surface(
            shape = CloverThemeAccessor.shapes.card,
            color = CloverThemeAccessor.colors.surface,
            shadowElevation = 3.dp,
            tonalElevation = 3.dp,
            modifier =
                Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .fillMaxWidth(),
        ) {
            SuperPowersContent(
                superPowers = superPowers,
                color = color,
                strength = strength,
                important = important,
            )
        }
    }
}

@Composable
private fun SuperPowersContent(
    superPowers: CycleDecodeCard.SuperPowers,
    color: Color,
    strength: String,
    important: String,
) {
    // Top to bottom: the title, a 20 dp gap, the chart, the caption, then the strength row and the
    // important row.
    Column(
        verticalArrangement = Arrangement.i(),
        horizontalAlignment = Alignment.k(),
    ) {
        Text(
            text = superPowers.title,
            modifier =
                Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                    .fillMaxWidth(),
            color = CloverThemeAccessor.colors.textPrimary,
            textAlign = TextAlign.a(),
            style = CloverThemeAccessor.typography.title,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Labels and values are mapped from the same items in the same order, so they pair up by
        // index; an item with value 75 is drawn at 0.75.
        PentagonRadarChart(
            labels = superPowers.items.map { it.name },
            // Item values are percentages; the chart expects fractions.
            values = superPowers.items.map { it.value / 100f },
            modifier =
                Modifier
                    .padding(horizontal = 4.dp, vertical = 2.dp)
                    .fillMaxWidth(),
            primaryColor = color,
            shadowColor = color,
            tickColor = CloverThemeAccessor.colors.chartGrid,
            tickLabelColor = color,
            chartSize = 96f,
            strokeWidth = 4f,
            titleColor = CloverThemeAccessor.colors.textPrimary,
            labelFontSize = 12,
            valueFontSize = 12,
            pointColor = color,
            axisLabelColor = CloverThemeAccessor.colors.chartGrid,
            fillColor = CloverThemeAccessor.colors.fill.soft,
            strokeColor = CloverThemeAccessor.colors.surface,
        )
        // Locale.ROOT keeps the uppercase result the same on every device, so a language such as
        // Turkish does not change how the letter i is capitalized.
        Text(
            text =
            stringResource(
                id = R.string.cycle_decode_superpowers_insights_title,
            ).uppercase(Locale.ROOT),
            modifier =
                Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 20.dp)
                    .fillMaxWidth(),
            color = CloverThemeAccessor.colors.textSecondary,
            style = CloverThemeAccessor.typography.caption,
            letterSpacing = 0.4.sp,
        )
        // The icon tint is the card color at 20% alpha, so the icon is a faint shade of the color
        // that the row uses.
        insightCard(
            modifier =
                Modifier
                    .padding(start = 4.dp, end = 4.dp, top = 12.dp),
            color = color,
            icon = painterResource(id = R.drawable.ic_lightning),
            iconTint = color.copy(alpha = 0.2f),
            heading =
                stringResource(id = R.string.cycle_decode_insights_highlight)
                    .uppercase(Locale.ROOT),
            label = stringResource(id = R.string.cycle_decode_insights_strength_title),
            value = strength,
        )
        // This row takes the theme accent rather than the caller's color, so only the strength row
        // follows the color passed in.
        insightCard(
            modifier =
                Modifier
                    .padding(4.dp),
            color = CloverThemeAccessor.colors.accent,
            icon = painterResource(id = R.drawable.ic_cycle_decode_focus),
            iconTint = CloverThemeAccessor.colors.accent.copy(alpha = 0.2f),
            heading =
                stringResource(id = R.string.cycle_decode_insights_focus)
                    .uppercase(Locale.ROOT),
            label = stringResource(id = R.string.cycle_decode_insights_important_title),
            value = important,
        )
    }
}
