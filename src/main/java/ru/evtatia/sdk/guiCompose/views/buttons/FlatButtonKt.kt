/*
 * Draws a flat, single-line Material Button inside a ButtonSurface picked by style, with height
 * and corner radius from AppTheme and colors supplied by the caller. The caller's modifier comes
 * first, followed by the test tag, the fixed height and the rounded clip.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.ButtonStyle
import ru.evtatia.sdk.guiCompose.theme.ButtonSurface

/**
 * The "Button.button" and "Button.text" test tags give UI tests fixed handles on the button and
 * its label.
 */
@Composable
fun FlatButton(
    text: String,
    modifier: Modifier,
    buttonsColors: ButtonColors,
    enabled: Boolean,
    style: ButtonStyle = ButtonStyle.Colored,
    onClick: () -> Unit
) {
    // Elevation is zero in every state, so no shadow appears. Zero content padding leaves the
    // label's horizontal spaceM padding as the only inset.
    ButtonSurface(
        style = style,
        content = {
            Button(
                onClick = { onClick() },
                modifier = modifier
                    .testTag("Button.button")
                    .height(AppTheme.dimens.heightM)
                    .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius)),
                enabled = enabled,
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp,
                ),
                colors = buttonsColors,
                contentPadding = PaddingValues(0.dp),
            ) {
                // Setting the style color to Unspecified makes Text use the content color that
                // Button provides from buttonsColors, which switches with enabled. Long labels
                // stay on one line and end in an ellipsis.
                Text(
                    text = text,
                    modifier = Modifier
                        .testTag("Button.text")
                        .padding(horizontal = AppTheme.dimens.spaceM),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.button.copy(color = Color.Unspecified),
                )
            }
        }
    )
}
