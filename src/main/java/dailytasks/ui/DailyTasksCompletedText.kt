package dailytasks.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R

// Font size of the highlighted counter.
private val spacingSmall = 40.sp

val spacingLarge = 48.sp

// Builds the completed label with the "position/total" counter in bold, larger text.
@Composable
internal fun CompletedText(position: Int, total: Int): AnnotatedString {
    val counter = "$position/$total"
    val fullText = stringResource(R.string.daily_tasks_card_completed_label, counter)
    // Style is derived from the theme color and the font size above.
    val bold = SpanStyle(
        color = CloverThemeAccessor.colors.textPrimary,
        fontSize = spacingSmall,
        fontWeight = FontWeight.Bold
    )
    // Rebuilt only when the text, counter or style changes. SpanStyle is compared with equals, so
    // an equal style keeps the cached string.
    return remember(fullText, counter, bold) {
        buildAnnotatedString {
            append(fullText)
            // If the label does not contain the counter, the text stays unstyled. Only the first
            // occurrence is styled, e.g. "2/6" at 0..3 spans 0 to 3.
            val start = fullText.indexOf(counter)
            if (start >= 0) addStyle(bold, start, start + counter.length)
        }
    }
}
