/*
 * Draws the help icon for a top app bar at the theme's icon size and tint. It reports clicks only
 * while enabled.
 */
package ru.evtatia.sdk.auth.ui.compose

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
import resources.R
import theme.AppTheme

/**
 * Composable элемент помощи для TopAppBar
 * Содержит иконку помощи для отображения в панели инструментов
 */
@Composable
fun TopBarHelpItem(onClick: () -> Unit, enabled: Boolean) {
    // A remembered interaction source keeps press state across recompositions. The unbounded
    // ripple lets press feedback spread past the icon's small bounds. When enabled is false,
    // clicks are ignored and no ripple shows, but the tint stays the same. The icon has no content
    // description, and the test tag is a fixed string for UI tests.
    Icon(
        painter = painterResource(R.drawable.ic_help),
        contentDescription = null,
        modifier = Modifier
            .size(AppTheme.dimens.iconSize)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                enabled = enabled,
                onClick = onClick,
            )
            .testTag("HelpItemTestTags.helpButton"),
        tint = AppTheme.colors.theme.tint,
    )
}
