/*
 * Compose parts of the confirmation help screen. One is a themed top app bar whose title column
 * stacks the title over an optional subtitle. Another is an icon button that callers can pass in
 * as that bar's navigation icon. The last hands a help state to the given content only when it is
 * a Content.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** The help screen's top bar: its title, an optional subtitle and navigation icon; raised once the body scrolls. */
@Composable
internal fun CommonAppBar(
    title: String,
    subtitle: String?,
    isNavigationIconVisible: Boolean,
    navigationIcon: @Composable () -> Unit,
    isElevated: Boolean,
) {
    // The navigation slot is filled only when isNavigationIconVisible is true. Elevation is the
    // theme's value when isElevated is true, otherwise 0.dp, so the bar lies flat.
    TopAppBar(
        title = {
            Column {
                Text(text = title, style = AppTheme.typography.title)
                // With a null subtitle, the column holds only the title line.
                subtitle?.let { Text(text = it, style = AppTheme.typography.caption) }
            }
        },
        navigationIcon = if (isNavigationIconVisible) navigationIcon else null,
        backgroundColor = AppTheme.colors.topBar.container,
        contentColor = AppTheme.colors.topBar.content,
        elevation = if (isElevated) AppTheme.dimens.elevation else 0.dp,
    )
}

/**
 * An icon button for CommonAppBar's navigationIcon slot, drawing the drawable resource icon and
 * calling onClick on tap.
 */
@Composable
internal fun CommonAppBarNavigationIcon(@DrawableRes icon: Int, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // A null contentDescription gives the icon no text for accessibility services.
        Icon(painter = painterResource(icon), contentDescription = null)
    }
}

/** Shows [content] for a loaded help state. */
@Composable
internal fun CommonState(state: ConfirmationHelpState, content: @Composable (Content) -> Unit) {
    // The state is narrowed to Content here, so the content lambda receives the loaded data.
    when (state) {
        is Content -> content(state)
    }
}
