package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme.AppTheme

/**
 * The thin line between two rows of a list, inset by the list's horizontal spacing unless the
 * caller gives its own paddings.
 */
@Composable
fun ListDivider(
    color: Color = AppTheme.colors.divider,
    startPadding: Dp = AppTheme.dimens.horizontalSpacing,
    endPadding: Dp = AppTheme.dimens.horizontalSpacing,
) {
    HorizontalDivider(
        modifier = Modifier.padding(start = startPadding, end = endPadding),
        color = color,
    )
}
