/*
 * Lays out one topic's guidance as a padded card whose background and accent colors come from the
 * caller. Shape, typography and the primary text color come from the theme. Because the caller
 * picks both colors, it must keep the header's contentColor readable on backgroundColor.
 */
package cycle.decode.guidance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor

/**
 * The guidance card of a topic: the topic's label and the cycle phase in contentColor, the
 * card's title, then its key points as a bulleted list, on backgroundColor.
 */
@Composable
fun TopicGuidanceCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    topicTitle: String,
    keyPoints: List<String>,
    title: String,
    phase: String
) {
    // The theme colors are read once here and shared by the title and every key point.
    val colors = CloverThemeAccessor.colors
    // The padding comes before fillMaxWidth, so it acts as an outer margin: the card is 32dp
    // narrower than its parent and is painted only inside that margin.
    Surface(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        shape = CloverThemeAccessor.shapes.large,
        color = backgroundColor
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Kotlin's no-argument uppercase() ignores the device locale. Only the topic is
            // uppercased, so topic "Body" with phase "Luteal" shows "BODY · Luteal".
            Text(
                text = "${topicTitle.uppercase()} · $phase",
                color = contentColor,
                style = CloverThemeAccessor.typography.subtitle
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = title,
                color = colors.textPrimary,
                style = CloverThemeAccessor.typography.title
            )
            // Points are drawn in list order, each with an 8dp gap above it. An empty list leaves
            // only the header and the title.
            keyPoints.forEach { point ->
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "• $point",
                    color = colors.textPrimary,
                    style = CloverThemeAccessor.typography.bodyMedium
                )
            }
        }
    }
}
