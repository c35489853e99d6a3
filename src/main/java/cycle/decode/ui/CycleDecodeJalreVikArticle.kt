/*
 * Renders a fixed article about a late period as one vertical column: a bold title, an intro
 * paragraph, seven emoji bullet rows and a closing reminder. All text comes from string resources,
 * and colors and typography come from CloverThemeAccessor. The private bullet helper places each
 * emoji beside its text so every row shares the same layout.
 */
package cycle.decode.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R

/**
 * Article content for a late period.
 *
 * Structure:
 *  - Topic title (bold)
 *  - Introductory paragraph
 *  - Bulleted signal list (emoji + text rows)
 *  - Soft closing reminder
 */
@Composable
@Suppress("unused")
fun PeriodLateArticle() {
    // Column stacks children in call order. Spacing between sections comes from each child's own
    // padding: the intro's 12dp bottom plus the first row's 4dp top gives a 16dp gap before the
    // bullets.
    Column {
        // Section heading
        Text(
            text = stringResource(R.string.cycle_decode_period_late_article_title),
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .fillMaxWidth(),
            color = CloverThemeAccessor.colors.c2,
            fontWeight = FontWeight.Bold,
            style = CloverThemeAccessor.typography.titleMedium,
        )

        // Introductory paragraph
        Text(
            text = stringResource(R.string.cycle_decode_period_late_article_signals),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)
                .fillMaxWidth(),
            color = CloverThemeAccessor.colors.c2,
            letterSpacing = 0.05.em,
            style = CloverThemeAccessor.typography.bodyMedium,
        )

        // Bulleted signal rows (emoji + text)
        EmojiBulletItem("😮‍💨", stringResource(R.string.cycle_decode_period_late_article_stress))
        // Rows appear in the order of these calls. Adding a signal means adding another call with
        // an emoji and a string resource.
        EmojiBulletItem("✈️", stringResource(R.string.cycle_decode_period_late_article_new_place_or_routine))
        EmojiBulletItem("🍲", stringResource(R.string.cycle_decode_period_late_article_food_and_energy))
        EmojiBulletItem("🤒", stringResource(R.string.cycle_decode_period_late_article_illness_or_medication))
        EmojiBulletItem("🩺", stringResource(R.string.cycle_decode_period_late_article_cycle_pattern))
        EmojiBulletItem("💊", stringResource(R.string.cycle_decode_period_late_article_hormonal_factors))
        EmojiBulletItem("🌼", stringResource(R.string.cycle_decode_period_late_article_pregnancy_chance))

        // Soft closing reminder
        Text(
            text = stringResource(R.string.cycle_decode_period_late_article_gentle_reminder),
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            color = CloverThemeAccessor.colors.c2,
            letterSpacing = 0.05.em,
            style = CloverThemeAccessor.typography.bodyMedium,
        )
    }
}

/**
 * Emoji-prefixed bullet item.
 */
@Composable
private fun EmojiBulletItem(
    emoji: String,
    text: String,
) {
    // The 16dp horizontal padding matches the 16dp start and end insets of the title and
    // paragraphs, so bullets line up with them. The 4dp vertical padding on adjacent rows adds up
    // to an 8dp gap between bullets.
    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        // The 2dp top padding moves the emoji down relative to the text beside it. Both use
        // bodyLarge.
        Text(
            text = emoji,
            modifier = Modifier.padding(top = 2.dp),
            style = CloverThemeAccessor.typography.bodyLarge,
        )
        // fillMaxWidth takes the width left after the emoji and the 8dp gap, so long text wraps
        // within its own column rather than under the emoji.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth(),
            color = CloverThemeAccessor.colors.c2,
            style = CloverThemeAccessor.typography.bodyLarge,
        )
    }
}
