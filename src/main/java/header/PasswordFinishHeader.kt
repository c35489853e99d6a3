/*
 * Draws a centred column for a finished step: an image, then the title and subtitle below it, each
 * text centred and spaced from the one above by theme dimensions and styled from AppTheme.
 */
package header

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

/** The picture, title and subtitle of a finished step, centred. */
@Composable
fun PasswordFinishHeader(modifier: Modifier = Modifier, icon: Painter, title: String, subtitle: String) {
    // The caller's modifier comes first and the horizontal content padding is added after it;
    // vertical centring only shows when the column is given more height than its content.
    Column(
        modifier = modifier.padding(horizontal = AppTheme.dimens.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null content description, screen readers skip the picture and rely on the two
        // texts.
        Image(painter = icon, contentDescription = null)
        Text(
            text = title,
            modifier = Modifier.padding(top = AppTheme.dimens.spaceL),
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center,
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = AppTheme.dimens.spaceS),
            style = AppTheme.typography.body,
            color = AppTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
        )
    }
}
