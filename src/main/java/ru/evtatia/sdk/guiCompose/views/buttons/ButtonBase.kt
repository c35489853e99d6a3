/*
 * Wraps a material Button in ButtonSurface so that presses use the ripple of the given style, and
 * fills it with either a spinner or a single line of text.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.height
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.ButtonStyle
import ru.evtatia.sdk.guiCompose.theme.ButtonSurface

/**
 * The kit's filled button. While loading it shows a spinner in place of the text and takes no
 * clicks.
 */
@Composable
internal fun ButtonBase(
    text: String,
    modifier: Modifier,
    colors: ButtonColors,
    loading: Boolean,
    enabled: Boolean,
    style: ButtonStyle,
    onClick: () -> Unit
) {
    ButtonSurface(style = style) {
        // Clicks are off while loading even when enabled is true. The fixed height and rounded
        // clip come from the theme dimens.
        Button(
            onClick = onClick,
            modifier = modifier
                .testTag("Button.button")
                .height(AppTheme.dimens.heightM)
                .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius)),
            enabled = enabled && !loading,
            colors = colors,
        ) {
            if (loading) {
                // The spinner takes the enabled content colour, so it stays in the normal colour
                // although the button is disabled while loading.
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = colors.contentColor(enabled = true).value,
                    strokeWidth = 2.dp,
                )
            } else {
                // The typography colour is set to Unspecified, so the text takes the content
                // colour the Button provides from colors. Long text ends in an ellipsis.
                Text(
                    text = text,
                    modifier = Modifier.testTag("Button.text"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.button.copy(color = Color.Unspecified),
                )
            }
        }
    }
}
