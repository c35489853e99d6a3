/*
 * Turns a topic's CycleDecodeCard.SuperPowers into a surface card. The values and the names for
 * the chart are both mapped from the same items list. The private TopicInsight helper then adds
 * two labelled text blocks below the chart. The tint colors every part of the chart tied to the
 * data, while the grid and all text use theme colors. The superpower and growth point labels reuse
 * the string resources of the other superpowers card.
 */
package cycle.decode.topics

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor
import chart.radar.PentagonRadarChart
import com.gartavio.womancalendar.R
import cycle.decode.CycleDecodeCard

/**
 * The superpowers card of a topic: the card's title, a radar chart of its five powers (values
 * 0..100 drawn as 0..1, named by the card), then the card's strength and its important note.
 */
@Composable
fun topicSuperPowers(
    tint: Color,
    list: CycleDecodeCard.SuperPowers,
    strength: String,
    important: String
) {
    // The same color set is used for the surface, the chart grid and the text.
    val colors = CloverThemeAccessor.colors
    Surface(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        shape = CloverThemeAccessor.shapes.large,
        color = colors.surface
    ) {
        // The 16dp inner padding is the card's only inset. The chart and the insights have no
        // horizontal padding of their own.
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = list.title,
                color = colors.textPrimary,
                textAlign = TextAlign.Center,
                style = CloverThemeAccessor.typography.title
            )
            // Both lists are mapped from list.items, so each value stays at the same index as its
            // name. Each value is divided by 100f, so a value of 75 reaches 0.75 of the chart
            // radius.
            PentagonRadarChart(
                values = list.items.map { it.value / 100f },
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                fillColor = tint,
                outlineColor = tint,
                gridColor = colors.outline,
                dotColor = tint,
                titles = list.items.map { it.name },
                titleColor = colors.textPrimary,
                valueBorderColor = tint,
                valueTextColor = colors.textPrimary
            )
            // The strength text sits under the superpower label, and the important text sits under
            // the growth point label, in that order.
            TopicInsight(stringResource(R.string.cycle_decode_superpowers_superpower_title), strength)
            TopicInsight(stringResource(R.string.cycle_decode_growth_point_title), important)
        }
    }
}

/**
 * It emits its two Texts with no container of its own, so they stack directly in the caller's
 * Column.
 */
@Composable
private fun TopicInsight(title: String, text: String) {
    val colors = CloverThemeAccessor.colors
    // The 12dp top gap separates each insight from the content above it. The label is uppercased
    // without regard to the device locale.
    Text(
        modifier = Modifier.padding(top = 12.dp),
        text = title.uppercase(),
        color = colors.textSecondary,
        style = CloverThemeAccessor.typography.subtitle
    )
    // The 4dp gap ties the body text closely to its label.
    Text(
        modifier = Modifier.padding(top = 4.dp),
        text = text,
        color = colors.textPrimary,
        style = CloverThemeAccessor.typography.bodyMedium
    )
}
