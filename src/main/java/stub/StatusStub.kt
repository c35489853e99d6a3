/*
 * Draws a centered status column of image, title and secondary-coloured subtitle from the painter
 * and strings the caller gives; nothing in it reacts to input.
 */
package stub

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import theme.AppTheme

/** A finished step told by its picture, title and subtitle. */
@Composable
fun StatusStub(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    subTitle: String,
) {
    // spacedBy with CenterVertically puts spaceM between the three children and centers the group
    // as a whole when the column is taller than its content.
    Column(
        modifier = modifier.padding(AppTheme.dimens.spaceM),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spaceM, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = icon, contentDescription = null)
        Text(text = title, style = AppTheme.typography.title, textAlign = TextAlign.Center)
        Text(text = subTitle, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary, textAlign = TextAlign.Center)
    }
}
