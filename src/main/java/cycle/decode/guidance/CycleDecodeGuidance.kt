/*
 * Renders a cycle-day guidance card with a bold topic heading, a title, a body paragraph and a
 * tinted inner panel of numbered steps. All text comes from string resources named by the given
 * GuidanceItem. Its steps list holds resource ids that are resolved in order and passed to
 * GuidanceStep. GuidanceStep puts a keycap-style number, built by toKeycapEmoji, in front of each
 * step.
 */
package cycle.decode.guidance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.CloverTheme
import kotlin.math.abs

/**
 * textColor tints only the topic heading, while the other texts use the theme's secondary text
 * color; surfaceColor fills only the inner steps panel, not the outer card.
 */
@Composable
fun CycleDayGuidance(
    modifier: Modifier = Modifier,
    textColor: Color,
    surfaceColor: Color,
    guidanceItem: GuidanceItem
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The outer card always uses the theme surface color with matching tonal and shadow
        // elevation, so only the inner panel changes with surfaceColor.
        Surface(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ).fillMaxWidth(),
            shape = CloverTheme.shapes.card,
            color = CloverTheme.colors.surface,
            tonalElevation = 3.dp,
            shadowElevation = 3.dp,
        ) {
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The topic heading is the only text with end padding set apart from start; its
                // bottom padding is left at zero so the title sits 2dp below it.
                Text(
                    text = stringResource(guidanceItem.topic.stringRes),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    ).fillMaxWidth(),
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.5.sp,
                    style = CloverTheme.typography.heading,
                )

                Text(
                    text = stringResource(guidanceItem.titleRes),
                    modifier = Modifier.padding(
                        horizontal = 16.dp
                    ).padding(
                        top = 2.dp
                    ).fillMaxWidth(),
                    color = CloverTheme.colors.textSecondary,
                    style = CloverTheme.typography.title,
                )

                Text(
                    text = stringResource(guidanceItem.contentRes),
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ).fillMaxWidth(),
                    color = CloverTheme.colors.textSecondary,
                    letterSpacing = 0.25.sp,
                    style = CloverTheme.typography.body,
                )

                // The inner panel is inset only 4dp from the card edges, so its steps, padded 16dp
                // horizontally, line up roughly with the card texts above.
                Surface(
                    modifier = Modifier.padding(
                        start = 4.dp,
                        top = 12.dp,
                        end = 4.dp,
                        bottom = 4.dp,
                    ).fillMaxWidth(),
                    shape = CloverTheme.shapes.small,
                    color = surfaceColor,
                ) {
                    Column (
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.fillMaxHeight().padding(
                            vertical = 16.dp
                        ),
                    ) {
                        // Steps render in list order, and the zero-based index becomes the
                        // displayed number; an empty list leaves the panel holding only its
                        // vertical padding.
                        guidanceItem.steps.forEachIndexed { index, it ->
                            GuidanceStep(index, stringResource(it))
                            // The 8dp gap goes only between steps, so nothing is added after the
                            // last one.
                            if(index != guidanceItem.steps.lastIndex) Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out one step as a fixed-width number label followed by its text, which fills the rest of
 * the row and wraps beneath its own start.
 */
@Composable
private fun GuidanceStep(index: Int, content: String) {
    Row (
        modifier = Modifier.padding(
            horizontal = 16.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Font padding is turned off so the keycap glyph lines up with the first line of the step
        // text; index 0 shows as 1.
        Text(
            text = (index + 1).toKeycapEmoji(),
            style = CloverTheme.typography.body.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
        )

        Text(
            text = content,
            modifier = Modifier.padding(
                start = 8.dp
            ).fillMaxWidth(),
            color = CloverTheme.colors.textSecondary,
            letterSpacing = 0.25.sp,
            style = CloverTheme.typography.body,
        )
    }
}

/**
 * Builds a keycap label digit by digit, so 12 becomes a keycap 1 followed by a keycap 2.
 */
private fun Int.toKeycapEmoji(): String {
    // Ten has its own single keycap glyph, so the tenth step avoids the two-symbol form the digit
    // loop would give.
    if (abs(this) == 10) return "🔟"
    // Each character is followed by a variation selector and the combining keycap mark, which
    // turns a plain digit into its keycap form.
    return this.toString()
        .map { "$it\uFE0F\u20E3" } // Add combining keycap symbol
        .joinToString("")
}
