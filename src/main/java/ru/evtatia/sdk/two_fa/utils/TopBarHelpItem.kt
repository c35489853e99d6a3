/*
 * Draws the help icon at the theme's icon size and tint. While enabled, it is clickable with an
 * unbounded ripple, and it is tagged for UI tests.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import resources.Drawables
import theme.AppTheme

@Composable
internal fun TopBarHelpItem(
    onClick: () -> Unit,
    enabled: Boolean
) {
    // The interaction source is remembered so it survives recomposition. When enabled is false,
    // the icon still shows but ignores clicks. With contentDescription null, accessibility
    // services get no label for it.
    Icon(
        painter = painterResource(Drawables.helpIcon),
        contentDescription = null,
        modifier = Modifier
            .size(AppTheme.dimens.iconSize)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                enabled = enabled,
                onClick = onClick
            )
            .testTag("HelpItemTestTags.helpButton"),
        tint = AppTheme.colors.content.icon.primary
    )
}
