/*
 * Stacks an image, a title, a subtitle and a button in one column, centred both ways, with theme
 * spacing around the column and above each text. It keeps no state of its own: everything shown
 * comes from the parameters, and a press goes straight to onClick.
 */
package stateviews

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
 * A screen's state drawn whole: its image, title and subtitle, and the one action button, which
 * runs [onClick] (the ESIA screen's waiting state).
 */
@Composable
fun StateView(
    modifier: Modifier,
    image: Painter,
    title: String,
    subtitle: String,
    action: String,
    onClick: () -> Unit,
) {
    // Padding is added after the caller's modifier, so the caller's size and placement apply first
    // and the spacing sits inside them.
    Column(
        modifier = modifier.padding(AppTheme.dimens.spacing),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description leaves the image out of what accessibility services announce.
        Image(painter = image, contentDescription = null)
        // Top padding separates the title from the image above it.
        Text(
            text = title,
            modifier = Modifier.padding(top = AppTheme.dimens.spacing),
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center,
        )
        // Same spacing and centring as the title, but in body style.
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = AppTheme.dimens.spacing),
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
        )
        // The button gets no padding of its own, so it sits directly under the subtitle.
        FlatButton(text = action, onClick = onClick)
    }
}
