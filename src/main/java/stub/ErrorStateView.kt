/*
 * Lays out an error body as a centered column inside the theme's spacing: a decorative image, a
 * centered body-style message padded below it, and a flat button that passes clicks straight to
 * onButtonClick.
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
import button.FlatButton
import theme.AppTheme

/**
 * A failed screen's body: the error image, the text under it and the button that tries again.
 */
@Composable
fun ErrorStateView(
    modifier: Modifier = Modifier,
    icon: Painter,
    bottomText: String,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    // The caller's modifier comes first, so its size or placement is kept and the theme padding is
    // applied inside it.
    Column(
        modifier = modifier.padding(AppTheme.dimens.spacing),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(painter = icon, contentDescription = null)
        Text(
            text = bottomText,
            modifier = Modifier.padding(top = AppTheme.dimens.spacing),
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
        )
        FlatButton(text = buttonText, onClick = onButtonClick)
    }
}
