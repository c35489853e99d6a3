/*
 * Draws the cycle-decode superpowers card: a rounded, raised surface holding a centred title, a
 * radar chart of each SuperPower's value labelled by its metric, an uppercase insights header and
 * two highlight cards. CycleDecodeSuperPowers only frames the surface and hands its inputs to
 * SuperPowersContent, which lays out the column. MainSuperPower and GrowthPoint both draw through
 * the private Card, CardContent and CardIcon, and differ only in colour, icon and strings. The
 * color argument tints the chart and the main-superpower card, while the growth-point card always
 * takes the theme accent.
 */
package chart.radar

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
import app.theme2.CloverTheme
import com.gartavio.womancalendar.R

/**
 * In mainSuperPower and growthPoint, the Int is passed to stringResource for the card's body text,
 * so it must be a string resource id, not a score.
 */
@Composable
fun CycleDecodeSuperPowers(
    modifier: Modifier = Modifier,
    color: Color,
    superPowers: List<SuperPower>,
    mainSuperPower: Pair<SuperPowerKind, Int>,
    growthPoint: Pair<Metric, Int>
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The padding comes before the Surface in the chain, so it insets the whole card from the
        // Box edges rather than spacing the content inside it.
        Surface(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
            shape = CloverTheme.shapes.large,
            color = CloverTheme.colors.surface,
            tonalElevation = 3.dp,
            shadowElevation = 3.dp
        ) {
            SuperPowersContent(
                superPowers = superPowers,
                color = color,
                mainSuperPower = mainSuperPower,
                growthPoint = growthPoint
            )
        }
    }
}

@Composable
private fun SuperPowersContent(
    superPowers: List<SuperPower>,
    color: Color,
    mainSuperPower: Pair<SuperPowerKind, Int>,
    growthPoint: Pair<Metric, Int>
) {
    Column {
        Text(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.cycle_decode_superpowers_title),
            color = CloverTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = CloverTheme.typography.headline
        )

        Spacer(modifier = Modifier.size(16.dp))

        // Values and labels are mapped from the same list in the same order, so entry i of one
        // matches entry i of the other. An empty superPowers list gives the chart two empty lists.
        val radar_values = superPowers.map { super_power -> super_power.value }
        // map is inline, so the composable stringResource may be called from inside its lambda.
        val labels = superPowers.map { super_power -> stringResource(super_power.metric.stringRes) }

        val labels_color: Color = CloverTheme.colors.textPrimary

        // The chart's fill, outline, dots and value borders all take the caller's color. Titles
        // and value text share the primary text colour held in labels_color.
        PentagonRadarChart(
            values = radar_values,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp).fillMaxWidth(),
            fillColor = color,
            outlineColor = color,
            gridColor = CloverTheme.colors.outline,
            dotColor = color,
            titles = labels,
            labelSpacing = 12f,
            titleColor = labels_color,
            titleTextSize = 12,
            valueBackgroundColor = CloverTheme.colors.surfaceVariant,
            valueBorderColor = color,
            valueTextColor = labels_color,
            dotBorderColor = CloverTheme.colors.surface
        )

        // Kotlin's uppercase() ignores the device locale, so the header gets the same capitals in
        // every language setting.
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.cycle_decode_superpowers_insights_title).uppercase(),
            color = CloverTheme.colors.textSecondary,
            letterSpacing = 0.4.sp,
            style = CloverTheme.typography.label
        )

        // Both insight cards get only 4dp of side padding here, so they sit wider than the
        // 16dp-inset header above them.
        MainSuperPower(
            color = color,
            mainSuperPower = mainSuperPower,
            modifier = Modifier.padding(start = 4.dp, top = 12.dp, end = 4.dp)
        )

        GrowthPoint(
            growthPoint = growthPoint,
            modifier = Modifier.padding(4.dp)
        )
    }
}

@Composable
fun MainSuperPower(
    color: Color,
    mainSuperPower: Pair<SuperPowerKind, Int>,
    modifier: Modifier = Modifier
) {
    // The caller's color drives the title and icon tint. Its copy at 20% alpha backs the icon.
    Card(
        modifier = modifier,
        container_color = color,
        icon = painterResource(R.drawable.ic_lightning),
        icon_color = color.copy(alpha = .2f),
        title = stringResource(R.string.cycle_decode_superpowers_superpower_title).uppercase(),
        subtitle = stringResource(mainSuperPower.first.stringRes),
        text =  stringResource(mainSuperPower.second)
    )
}

@Composable
fun GrowthPoint(
    growthPoint: Pair<Metric, Int>,
    modifier: Modifier = Modifier
) {
    // Same layout as MainSuperPower, but fixed to the theme accent, so the caller's color never
    // reaches the growth-point card.
    Card(
        modifier = modifier,
        container_color = CloverTheme.colors.accent,
        icon = painterResource(R.drawable.ic_growth),
        icon_color = CloverTheme.colors.accent.copy(alpha = .2f),
        title = stringResource(R.string.cycle_decode_growth_point_title).uppercase(),
        subtitle = stringResource(growthPoint.first.stringRes),
        text =  stringResource(growthPoint.second)
    )
}

@Composable
private fun Card(
    modifier: Modifier = Modifier,
    container_color: Color,
    icon: Painter,
    icon_color: Color,
    title: String,
    subtitle: String,
    text: String
) {
    // Unlike the outer surface, this card has zero tonal and shadow elevation. Only the
    // cardBackground colour and medium shape set it apart inside the raised card.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = CloverTheme.shapes.medium,
            color = CloverTheme.colors.cardBackground,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp
        ) {
            CardContent(
                container_color = container_color,
                text = text,
                icon = icon,
                icon_color = icon_color,
                subtitle = subtitle,
                title = title
            )
        }
    }
}

@Composable
private fun CardContent(
    container_color: Color,
    text: String,
    icon: Painter,
    icon_color: Color,
    subtitle: String,
    title: String
) {
    Column(
        modifier = Modifier.padding(top = 12.dp)
    ) {
        // heightIn keeps the header row at least 38dp tall. A title and subtitle that need more
        // room can still grow it past that.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .heightIn(min = 38.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon background uses the faded color, the icon itself the full one
            Surface(
                modifier = Modifier.align(Alignment.CenterVertically),
                shape = CloverTheme.shapes.small,
                color = icon_color
            ) {
                CardIcon(
                    icon = icon,
                    tint = container_color
                )
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterVertically)
            ) {
                // The title uses container_color, the same full colour as the icon tint. The
                // subtitle below uses the primary text colour.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    color = container_color,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.5.sp,
                    style = CloverTheme.typography.caption
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = subtitle,
                    color = CloverTheme.colors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.15.sp,
                    style = CloverTheme.typography.subtitle
                )
            }
        }

        // The two padding calls stack: 12dp on each side first, then 8dp above and 12dp below the
        // body text.
        Text(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(top = 8.dp, bottom = 12.dp)
                .fillMaxWidth(),
            text = text,
            color = CloverTheme.colors.textSecondary,
            letterSpacing = 0.25.sp,
            style = CloverTheme.typography.body
        )
    }
}

@Composable
private fun CardIcon(
    icon: Painter,
    tint: Color
) {
    // size comes before padding, so the box stays 32dp and the drawn glyph shrinks to 32 − 2 × 6 =
    // 20dp. A null contentDescription leaves the icon out of accessibility announcements.
    Icon(
        modifier = Modifier
            .size(32.dp)
            .padding(6.dp),
        painter = icon,
        contentDescription = null,
        tint = tint
    )
}
