/*
 * Draws a tappable form field: a one-line title, then the chosen value with a trailing arrow icon,
 * then a divider. The whole column is one click target, and `enabled` both gates `onClick` and
 * dims the value text. All sizes and colours come from `YooTheme`, so the field follows the active
 * theme. Long titles and values are cut to one line with an ellipsis instead of wrapping.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import theme.YooTheme
import uikit.R as UiKitR

@Composable
internal fun FormSelectView(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    enabled: Boolean = true,
    iconTint: Color = YooTheme.colors.icon.hint,
    onClick: () -> Unit
) {
    // The click and ripple sit on the outer Column, so the title, value, icon and divider all
    // share one touch target. With `enabled` false, taps are ignored.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = enabled,
                onClick = onClick
            )
    ) {

        // The title keeps the tertiary colour whether or not the field is enabled. Only the value
        // text below changes colour.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM
                ),
            text = title,
            style = YooTheme.typography.bodyMedium.copy(
                color = YooTheme.colors.text.tertiary
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Row {

            // `weight(1f)` gives the value all the width the icon leaves free. This keeps the
            // arrow at the end, and long values are ellipsized.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceXS,
                        end = YooTheme.dimens.spaceM
                    ),
                text = value,
                style = YooTheme.typography.bodyLarge.copy(
                    color = if (enabled) YooTheme.colors.text.primary else YooTheme.colors.text.tertiary
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The arrow is decorative, so it has no content description. It is pinned to the row's
            // bottom edge, and its tint comes only from `iconTint`, whatever `enabled` is.
            Icon(
                painter = painterResource(UiKitR.drawable.img_arrow_3),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        end = YooTheme.dimens.spaceM
                    )
                    .align(Alignment.Bottom),
                tint = iconTint
            )
        }

        // A fixed 1 dp separator, inset to match the text's side padding, with `spaceS` above and
        // below.
        Divider(
            modifier = Modifier
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceS,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceS
                ),
            color = YooTheme.colors.stroke.primary,
            thickness = 1.dp
        )
    }
}
