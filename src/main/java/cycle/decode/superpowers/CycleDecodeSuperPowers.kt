/*
 * Builds a Compose card of "superpowers" from caller-supplied data. An elevated outer surface
 * holds a centered title, a pentagon radar chart of the superpower values labelled by their metric
 * strings, an uppercase insights heading, and two insight cards. MainSuperPower and GrowthPoint
 * each turn a Pair into InsightCard arguments. The first element supplies the subtitle through its
 * stringRes, and the second is a string resource id for the body. The two cards differ only in
 * icon and accent: the main card uses the caller's color, the growth card the theme primary. All
 * data arrives as parameters and nothing is remembered between recompositions.
 */
package cycle.decode.superpowers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R
import chart.radar.Metric as GrowthPointType
import java.util.Locale

/**
 * The values and the labels for the chart are both mapped from the same superPowers list, so each
 * value stays paired with the label at the same index. The single accent color is reused for
 * several chart colors and for the main superpower card.
 */
@Composable
fun SuperPowers(
    modifier: Modifier = Modifier,
    color: Color,
    superPowers: List<SuperPower>,
    mainSuperPower: Pair<SuperPowerType, Int>,
    growthPoint: Pair<GrowthPointType, Int>,
) {
    // The caller's modifier goes on this outer Box, so it applies outside the surface's 16dp
    // horizontal and 12dp vertical inset.
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        Surface(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
            color = CloverThemeAccessor.colors.surfaceVariant,
            shape = CloverThemeAccessor.shapes.large,
            tonalElevation = 3.dp,
            shadowElevation = 3.dp,
            content = {
                Column {
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(id = R.string.cycle_decode_superpowers_title),
                        color = CloverThemeAccessor.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = CloverThemeAccessor.typography.titleLarge
                    )
                    // Fixed 16dp gap between the title and the chart.
                    Spacer(modifier = Modifier.size(16.dp))
                    // Arguments up to the label size are passed by position, so the bare numbers
                    // bind to whatever parameters sit at those positions. Reordering the chart's
                    // parameters would silently change their meaning. stringResource can be called
                    // inside map because map is an inline function, so the lambda runs in this
                    // composable scope.
                    PentagonRadarChart(
                        superPowers.map { it.value },
                        Modifier
                            .padding(horizontal = 4.dp, vertical = 2.dp)
                            .fillMaxWidth(),
                        color,
                        color,
                        CloverThemeAccessor.colors.outline,
                        color,
                        superPowers.map { stringResource(id = it.metric.stringRes) },
                        96f,
                        4f,
                        CloverThemeAccessor.colors.onSurface,
                        12,
                        valueTextSize = 12,
                        valueTextColor = color,
                        valueBorderColor = CloverThemeAccessor.colors.outline,
                        valueBackgroundColor = CloverThemeAccessor.colors.surfaceVariant,
                    )
                    // Uppercasing with Locale.ROOT keeps the result independent of the device
                    // locale; a Turkish locale, for example, would otherwise turn "i" into a
                    // dotted capital.
                    Text(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(R.string.cycle_decode_superpowers_insights_title)
                            .uppercase(Locale.ROOT),
                        color = CloverThemeAccessor.colors.onSurfaceVariant,
                        letterSpacing = 0.4.sp,
                        style = CloverThemeAccessor.typography.headlineSmall
                    )
                    // The 4dp side padding here and the 4dp all-round padding on the growth card
                    // below line the two cards up horizontally.
                    MainSuperPower(
                        modifier = Modifier.padding(start = 4.dp, top = 12.dp, end = 4.dp),
                        color = color,
                        mainSuperPower = mainSuperPower
                    )
                    GrowthPoint(
                        modifier = Modifier.padding(all = 4.dp),
                        growthPoint = growthPoint
                    )
                }
            }
        )
    }
}

/**
 * mainSuperPower.second must be a string resource id, because it is resolved with stringResource
 * rather than shown as a number.
 */
@Composable
fun MainSuperPower(
    modifier: Modifier = Modifier,
    color: Color,
    mainSuperPower: Pair<SuperPowerType, Int>,
) {
    // The badge background is the accent at 20% alpha, and the icon itself is tinted with the full
    // accent, which gives a two-tone badge.
    InsightCard(
        modifier = modifier,
        color = color,
        icon = painterResource(id = R.drawable.ic_lightning),
        iconColor = color.copy(alpha = 0.2f),
        title = stringResource(R.string.cycle_decode_superpowers_superpower_title).uppercase(Locale.ROOT),
        subtitle = stringResource(id = mainSuperPower.first.stringRes),
        text = stringResource(id = mainSuperPower.second)
    )
}

/**
 * Lays out a card with an icon badge and a title/subtitle column in a row, and a body text below
 * the row. Both callers pass already-resolved strings, so this composable never touches resources.
 */
@Composable
fun InsightCard(
    modifier: Modifier = Modifier,
    color: Color,
    icon: Painter,
    iconColor: Color,
    title: String,
    subtitle: String,
    text: String,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = CloverThemeAccessor.shapes.medium,
            color = CloverThemeAccessor.colors.surface,
            content = {
                Column(modifier = Modifier.padding(top = 12.dp)) {
                    // Icon badge on the left, title and subtitle beside it
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .heightIn(min = 38.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is 32dp with 6dp padding on every side, leaving 32 − 12 = 20dp
                        // for the drawn glyph. Its contentDescription is null because the title
                        // and subtitle beside it carry the meaning.
                        Surface(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            shape = CloverThemeAccessor.shapes.small,
                            color = iconColor,
                            content = {
                                Icon(
                                    modifier = Modifier
                                        .size(32.dp)
                                        .padding(6.dp),
                                    painter = icon,
                                    contentDescription = null,
                                    tint = color
                                )
                            }
                        )
                        // The 8dp horizontal padding sets the gap after the badge and mirrors it
                        // before the card's end.
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .align(Alignment.CenterVertically)
                        ) {
                            // Small medium-weight label in the accent color, above the larger
                            // subtitle.
                            Text(
                                text = title,
                                modifier = Modifier.fillMaxWidth(),
                                fontWeight = FontWeight.Medium,
                                style = CloverThemeAccessor.typography.bodySmall,
                                color = color,
                                letterSpacing = 0.5.sp
                            )
                            Text(
                                text = subtitle,
                                modifier = Modifier.fillMaxWidth(),
                                fontWeight = FontWeight.Medium,
                                style = CloverThemeAccessor.typography.titleMedium,
                                color = CloverThemeAccessor.colors.onSurface,
                                letterSpacing = 0.15.sp
                            )
                        }
                    }
                    // The two chained padding modifiers add up to 12dp at the sides, 8dp above and
                    // 12dp below. The 12dp sides line the body text up with the row above.
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .padding(top = 8.dp, bottom = 12.dp)
                            .fillMaxWidth(),
                        style = CloverThemeAccessor.typography.bodyMedium,
                        color = CloverThemeAccessor.colors.onSurfaceVariant,
                        letterSpacing = 0.25.sp
                    )
                }
            }
        )
    }
}

/**
 * Unlike MainSuperPower, this takes no color parameter, so the growth card always follows the
 * theme primary.
 */
@Composable
fun GrowthPoint(
    modifier: Modifier = Modifier,
    growthPoint: Pair<GrowthPointType, Int>
) {
    // growthPoint.second must be a string resource id, just like the main superpower's second
    // element.
    InsightCard(
        modifier = modifier,
        color = CloverThemeAccessor.colors.primary,
        icon = painterResource(id = R.drawable.ic_growth),
        iconColor = CloverThemeAccessor.colors.primary.copy(alpha = 0.2f),
        title = stringResource(R.string.cycle_decode_growth_point_title).uppercase(Locale.ROOT),
        subtitle = stringResource(id = growthPoint.first.stringRes),
        text = stringResource(id = growthPoint.second)
    )
}
