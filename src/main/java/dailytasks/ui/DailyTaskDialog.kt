/*
 * Supplies the two building blocks of the daily-task dialogs. The first is a full-width surface
 * with a 28 dp rounded shape and the popup background, with a padded title above the caller's
 * column content. The second is a text button drawn in the primary colour. Both take colours and
 * typography from AppTheme, so they follow whichever AppTheme encloses them.
 */
package dailytasks.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme

private val dialogShape = RoundedCornerShape(28.dp)

/**
 * The rounded surface shared by the daily tasks dialogs: the title on top, then [content].
 */
@Composable
internal fun DailyTaskDialogSurface(
    modifier: Modifier = Modifier,
    title: String,
    centered: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Clipping comes before the background, so the background stays inside the rounded corners;
    // with the background first it would fill the square bounds.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(dialogShape)
            .background(AppTheme.colors.backgroundPopup),
    ) {
        // The title has no bottom padding, so the caller's content sets the gap below it; centered
        // changes only the title's alignment.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
            textAlign = if (centered) TextAlign.Center else TextAlign.Start,
        )
        content()
    }
}

/**
 * A text button of the daily tasks dialogs.
 */
@Composable
internal fun DailyTaskDialogButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        // The label sets its colour explicitly instead of inheriting the button's content colour.
        Text(
            text = text,
            color = AppTheme.colors.primary,
            style = AppTheme.typography.body,
        )
    }
}
