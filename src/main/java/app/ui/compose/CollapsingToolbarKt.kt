/*
 * Builds a Material 3 top app bar whose title slot stacks a styled title over an optional
 * subtitle, with a close button or a same-size spacer in the navigation slot. The title's color is
 * reused for the close icon tint and for the bar's title and action content colors. The caller's
 * scroll behavior switches between the two container colors, and status-bar insets keep the bar
 * clear of the status bar.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The 48dp button with 8dp padding frames a 24dp icon, and the icon passes no content description,
 * so it has no spoken label.
 */
@Composable
private fun CloseIcon(imageVector: ImageVector, tint: Color, onClick: () -> Unit) = IconButton(
    onClick = onClick,
    modifier = Modifier
        .size(48.dp)
        .padding(8.dp)
) {
    Icon(
        imageVector = imageVector,
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = tint,
    )
}

/**
 * The bar shows containerColor at rest and scrolledContainerColor once scrollBehavior reports
 * content scrolled beneath it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsingToolbar(
    modifier: Modifier = Modifier,
    title: CollapsingToolbarText,
    subtitle: CollapsingToolbarText? = null,
    containerColor: Color,
    scrolledContainerColor: Color,
    icon: ImageVector?,
    onCloseClick: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
) = TopAppBar(
    title = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the title ellipsizes on overflow, because the subtitle sets no overflow.
            Text(
                text = title.text,
                color = title.textColor,
                overflow = TextOverflow.Ellipsis,
                style = title.textStyle
            )
            // A null subtitle emits nothing, which leaves the title alone in the column.
            subtitle?.let {
                Text(
                    text = it.text,
                    color = it.textColor,
                    style = it.textStyle,
                )
            }
        }
    },
    modifier = modifier,
    navigationIcon = {
        // Without an icon, a spacer keeps the title at the same offset
        if (icon != null) CloseIcon(icon, title.textColor, onCloseClick)
        else Spacer(
            Modifier.size(48.dp)
        )
    },
    colors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        scrolledContainerColor = scrolledContainerColor,
        titleContentColor = title.textColor,
        actionIconContentColor = title.textColor,
    ),
    windowInsets = WindowInsets.statusBars,
    scrollBehavior = scrollBehavior,
)
