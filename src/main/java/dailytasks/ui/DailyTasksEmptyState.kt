/*
 * Draws the daily tasks placeholder: a fixed-size illustration, then a title, then a subtitle.
 * They are stacked from the top and centered horizontally. Colors and text styles come from
 * CloverThemeAccessor, so they follow the active theme.
 */
package dailytasks.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R

// Size of the empty-state illustration.
private val emptyImageSize = 164.dp
// Illustration with a centered title and subtitle below it.
@Composable
internal fun EmptyState(modifier: Modifier = Modifier) {
    // The caller's modifier is applied before fillMaxWidth and the 24dp horizontal padding. Outer
    // padding from the caller, like the header offset used by itemLambda, therefore adds to this
    // inset rather than replacing it.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services skip the image and the two texts
        // carry the meaning.
        Image(
            painter = painterResource(R.drawable.img_daily_tasks_empty_cat),
            contentDescription = null,
            modifier = Modifier.size(emptyImageSize),
        )
        // The 16dp top padding sets the gap between the illustration and the title.
        Text(
            text = stringResource(R.string.daily_tasks_empty_title),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            color = CloverThemeAccessor.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = CloverThemeAccessor.typography.titleLarge,
        )
        // textSecondary and bodyMedium set the subtitle below the title in emphasis. The 8dp top
        // padding keeps it close to the title.
        Text(
            text = stringResource(R.string.daily_tasks_empty_subtitle),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            color = CloverThemeAccessor.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = CloverThemeAccessor.typography.bodyMedium,
        )
    }
}
