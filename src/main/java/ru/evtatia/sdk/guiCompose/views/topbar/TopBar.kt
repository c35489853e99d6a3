/*
 * Draws the app's themed top bar in Compose. Both public TopBarDefault overloads end up in the
 * private TopBar. One takes a custom title slot, and the other takes a plain string that
 * TitleTopBar turns into a styled Text. TopBar lays out three parts inside a Material TopAppBar:
 * an optional clickable navigation icon, a weighted title row that fills the free width, and a
 * trailing actions row. Both overloads pass isDark = false, so the Colored button style and the
 * themed title color are what callers get.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.R
import theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.ButtonStyle
import ru.evtatia.sdk.guiCompose.theme.ButtonSurface

/**
 * Overload for a custom title composable. Passing null for navigationIcon removes both the icon
 * and its trailing spacer.
 */
@Composable
fun TopBarDefault(
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = painterResource(R.drawable.ic_top_bar_navigation),
    navigationContentDescription: String? = null,
    onNavigationClick: () -> Unit = {},
    titleContent: @Composable RowScope.() -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = AppTheme.colors.topBar.container,
    contentColor: Color = AppTheme.colors.topBar.content,
    hasStatusBarInset: Boolean = false,
) = TopBar(
    modifier = modifier,
    navigationIcon = navigationIcon,
    navigationContentDescription = navigationContentDescription,
    onNavigationClick = onNavigationClick,
    titleContent = titleContent,
    actions = actions,
    containerColor = containerColor,
    contentColor = contentColor,
    hasStatusBarInset = hasStatusBarInset,
    isDark = false,
)

/**
 * Shared layout behind every variant; the caller decides isDark, which picks the ButtonSurface
 * style.
 */
@Composable
private fun TopBar(
    modifier: Modifier,
    navigationIcon: Painter?,
    navigationContentDescription: String?,
    onNavigationClick: () -> Unit,
    titleContent: @Composable RowScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit,
    containerColor: Color,
    contentColor: Color,
    hasStatusBarInset: Boolean,
    isDark: Boolean,
) {
    TopAppBar(
        modifier = modifier.testTag("TopBar.root"),
        backgroundColor = containerColor,
        contentColor = contentColor,
        // hasStatusBarInset switches the bar's elevation on or off
        elevation = if (hasStatusBarInset) {
            AppTheme.dimens.elevation
        } else {
            0.dp
        },
        contentPadding = PaddingValues(horizontal = AppTheme.dimens.horizontalSpacing)
    ) {

        // With isDark false, as from both public overloads, the Colored style is used.
        ButtonSurface(
            style = if (isDark) ButtonStyle.AlwaysBlack else ButtonStyle.Colored
        ) {
            // Icon takes its default tint from LocalContentColor and LocalContentAlpha, so this
            // draws the icon and any action icons in contentColor at full opacity, whatever an
            // enclosing surface has set.
            CompositionLocalProvider(
                LocalContentColor provides contentColor,
                LocalContentAlpha provides 1f
            ) {
                // If there is no painter, nothing is emitted here, so the title starts right at
                // the horizontal content padding.
                navigationIcon?.let {
                    // The ripple is unbounded, so it can spread past the icon's own bounds. The
                    // interaction source is remembered so that it stays the same object across
                    // recompositions.
                    Icon(
                        painter = it,
                        contentDescription = navigationContentDescription,
                        modifier = Modifier
                            .testTag("TopBar.navigation")
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = onNavigationClick
                            ),
                    )
                    // An empty Spacer with only end padding takes up exactly iconSpacing of width
                    // between the icon and the title.
                    Spacer(Modifier.padding(end = AppTheme.dimens.iconSpacing))
                }

                // weight(1f) works because the TopAppBar content lambda runs in RowScope. The
                // title row takes all leftover width, which pushes the actions row to the far end.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    titleContent()
                }

                // Sizes to its content and places horizontalSpacing between each pair of actions.
                // With no actions it takes no width.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        AppTheme.dimens.horizontalSpacing,
                        Alignment.End
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    actions()
                }
            }
        }
    }
}

/**
 * Turns a nullable string into titleContent. A null title leaves the weighted row empty, so the
 * actions stay right-aligned.
 */
@Composable
private fun TitleTopBar(
    title: String?,
    modifier: Modifier,
    navigationIcon: Painter?,
    navigationContentDescription: String?,
    onNavigationClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    containerColor: Color,
    contentColor: Color,
    hasStatusBarInset: Boolean,
    isDark: Boolean,
) = TopBar(
    modifier = modifier,
    navigationIcon = navigationIcon,
    navigationContentDescription = navigationContentDescription,
    onNavigationClick = onNavigationClick,
    titleContent = {
        title?.let {
            // Long titles are cut to one line with an ellipsis. The end padding keeps them from
            // touching the actions. The theme title color is used unless isDark is true, in which
            // case contentColor is used.
            Text(
                text = it,
                modifier = Modifier.testTag("TopBar.title")
                    .padding(
                        end = AppTheme.dimens.horizontalSpacing
                    ),
                color = if (!isDark) AppTheme.colors.text.title else contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.title
            )
        }
    },
    actions = actions,
    containerColor = containerColor,
    contentColor = contentColor,
    hasStatusBarInset = hasStatusBarInset,
    isDark = isDark,
)

/**
 * Overload for a string title. It sends the title through TitleTopBar with isDark = false, so the
 * text gets AppTheme's title color and typography.
 */
@Composable
fun TopBarDefault(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = painterResource(R.drawable.ic_top_bar_navigation),
    navigationContentDescription: String? = null,
    onNavigationClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = AppTheme.colors.topBar.container,
    contentColor: Color = AppTheme.colors.topBar.content,
    hasStatusBarInset: Boolean = false,
) = TitleTopBar(
    title = title,
    modifier = modifier,
    navigationIcon = navigationIcon,
    navigationContentDescription = navigationContentDescription,
    onNavigationClick = onNavigationClick,
    actions = actions,
    containerColor = containerColor,
    contentColor = contentColor,
    hasStatusBarInset = hasStatusBarInset,
    isDark = false,
)
