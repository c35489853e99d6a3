/*
 * Composable stub screen that stacks an image, a centred title and subtitle, and a flat button in
 * a padded, centred column.
 */
package uikit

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
import button.FlatButton
import theme.AppTheme

/**
 * A full-screen stub: the image, its title and subtitle, and one button that calls [onBack].
 */
@Composable
fun StubView(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    subtitle: String,
    action: String,
    onBack: () -> Unit,
) {
    Column(
        modifier = modifier.padding(AppTheme.dimens.spacing),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes accessibility services treat the image as decoration.
        Image(painter = icon, contentDescription = null)
        // Only the title gets extra top padding; the subtitle and button follow it with no
        // spacing.
        Text(
            text = title,
            modifier = Modifier.padding(top = AppTheme.dimens.spacing),
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center,
        )
        Text(text = subtitle, style = AppTheme.typography.body, textAlign = TextAlign.Center)
        // The button is labelled with action, and pressing it only calls onBack.
        FlatButton(text = action, onClick = onBack)
    }
}
