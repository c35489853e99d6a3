/*
 * Compose layout for an error state: a centered column of picture, title, subtitle and a
 * full-width primary button.
 */
package placeholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import button.PrimaryButton
import theme.AppTheme

/** A failure told by its picture, title and subtitle, with the one [action] that leads on. */
@Composable
fun ErrorPlaceholder(
    modifier: Modifier,
    painter: Painter,
    title: String,
    subtitle: String,
    action: String,
    onActionClick: () -> Unit,
) {
    // spacedBy with CenterVertically puts spaceM between the children and centers the whole group
    // vertically within the size that modifier gives.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spaceM, Alignment.CenterVertically),
    ) {
        // A null contentDescription makes accessibility services treat the picture as decorative,
        // so the title carries the meaning.
        Image(painter = painter, contentDescription = null)
        Text(text = title, style = AppTheme.typography.title, textAlign = TextAlign.Center)
        Text(text = subtitle, style = AppTheme.typography.body, color = AppTheme.colors.text.secondary, textAlign = TextAlign.Center)
        // Only the button fills the width; the texts keep their own width, centered by the column,
        // and textAlign centers their wrapped lines.
        PrimaryButton(text = action, modifier = Modifier.fillMaxWidth(), onClick = onActionClick)
    }
}
