/*
 * Builds a Material 3 large top app bar with a title column and an optional subtitle, plus a
 * navigation slot that holds either a close button or an empty placeholder. The title's text color
 * is reused for the close icon tint and for the bar's title and action content colors, so one
 * CollapsingToolbarText sets all the foreground color. The given scroll behavior drives the
 * collapse and the switch from containerColor to scrolledContainerColor.
 */
package ui.toolbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** Implementation of [LargeTopAppBar]. */
@Composable
fun CollapsingToolbar(
    modifier: Modifier = Modifier,
    title: CollapsingToolbarText,
    subtitle: CollapsingToolbarText? = null,
    containerColor: Color,
    scrolledContainerColor: Color,
    closeIcon: Painter?,
    onCloseClick: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior
) {
    // The status bar insets make the bar pad itself below the system status bar.
    LargeTopAppBar(
        title = {
            // TITLE
            drawToolbarTitles(title, subtitle)
        },
        modifier = modifier,
        navigationIcon = {
            // CloseButton
            drawToolbarNavigation(closeIcon, title.textColor, onCloseClick)
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.largeTopAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = scrolledContainerColor,
            titleContentColor = title.textColor,
            actionIconContentColor = title.textColor,
        ),
        scrollBehavior = scrollBehavior,
    )
}

@Composable
private fun drawToolbarTitles(
    title: CollapsingToolbarText,
    subtitle: CollapsingToolbarText?
) {
    // TITLE
    Column() {
        // Only the title ellipsizes long text. The subtitle keeps Text's default clip overflow,
        // and when it is null the column holds only the title.
        Text(title.text, color = title.textColor, overflow = TextOverflow.Ellipsis, style = title.textStyle)
        if (subtitle != null) {
            Text(
                subtitle.text,
                color = subtitle.textColor,
                style = subtitle.textStyle
            )
        }
    }
}


@Composable
private fun drawToolbarNavigation(
    closeIcon: Painter?,
    textColor: Color,
    onCloseClick: () -> Unit
) {
    if (closeIcon != null) {
        drawCloseIcon(closeIcon, textColor, onCloseClick)
    } else {
        // With no icon, a 48dp spacer takes the same width as the icon button, so the title starts
        // at the same horizontal offset in both cases.
        Spacer(Modifier.size(48.dp))
    }
}

@Composable
private fun drawCloseIcon(
    closeIcon: Painter,
    textColor: Color,
    onCloseClick: () -> Unit
) {
    // The 48dp size with 8dp padding leaves a 32dp content area, and the 24dp icon is centered
    // inside it.
    IconButton(
        onClick = onCloseClick,
        modifier = Modifier
            .size(48.dp)
            .padding(8.dp)
    ) {
        drawCloseIconContent(closeIcon, textColor)
    }
}

@Composable
private fun drawCloseIconContent(
    closeIcon: Painter,
    textColor: Color
) {
    // With a null contentDescription, the icon has no label for accessibility services.
    Icon(
        painter = closeIcon,
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = textColor,
    )
}
