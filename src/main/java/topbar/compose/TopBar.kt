/*
 * Builds a Compose top app bar with an optional navigation icon, a leading slot that fills the
 * free width and a trailing slot aligned to the end. The two public overloads fill in theme
 * defaults and pass isAlwaysBlack = false to private versions of the same names. The private
 * TitleTopBar puts a one-line title into the leading slot of the private TopBar. The private
 * TopBar draws the bar, picks the ripple variant and provides contentColor at full alpha to
 * everything inside it. Test tags mark the root, the navigation icon and the title for UI tests.
 */
package topbar.compose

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
import resources.R
import theme.AppTheme
import theme3.RippleTheme
import theme3.RippleVariant

/**
 * A null title composes nothing in the leading slot, so the weighted row stays empty and the
 * actions still sit at the end.
 */
@Composable
private fun TitleTopBar(
    title: String?,
    modifier: Modifier,
    navigationIcon: Painter?,
    navigationContentDescription: String?,
    onNavigationClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    isElevated: Boolean,
    isAlwaysBlack: Boolean,
) {
    TopBar(
        modifier = modifier,
        navigationIcon = navigationIcon,
        navigationContentDescription = navigationContentDescription,
        onNavigationClick = onNavigationClick,
        leadingContent = {
            if (title != null) {
                // A long title is cut to one line with an ellipsis, so the bar does not grow
                // taller; the end padding keeps the title clear of the actions.
                Text(
                    text = title,
                    modifier = Modifier
                        .testTag("TopBar.title")
                        .padding(end = AppTheme.dimens.spacing),
                    // An always-black bar draws its title in the content color
                    color = if (!isAlwaysBlack) AppTheme.colors.text.primary else contentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.title,
                )
            }
        },
        trailingContent = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        isElevated = isElevated,
        isAlwaysBlack = isAlwaysBlack,
    )
}

@Composable
private fun TopBar(
    modifier: Modifier,
    navigationIcon: Painter?,
    navigationContentDescription: String?,
    onNavigationClick: () -> Unit,
    leadingContent: @Composable RowScope.() -> Unit,
    trailingContent: @Composable RowScope.() -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    isElevated: Boolean,
    isAlwaysBlack: Boolean,
) {
    // With the default isElevated = false the bar has 0.dp elevation and casts no shadow.
    val elevation = if (isElevated) AppTheme.dimens.elevation else 0.dp
    TopAppBar(
        modifier = modifier.testTag("TopBar.root"),
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        contentPadding = PaddingValues(horizontal = AppTheme.dimens.spacing),
    ) {
        // The ripple variant follows isAlwaysBlack, so clicks inside the bar get the always-black
        // ripple or the colored one.
        RippleTheme(
            variant = if (isAlwaysBlack) {
                RippleVariant.AlwaysBlack
            } else {
                RippleVariant.Colored
            },
        ) {
            // With contentColor and an alpha of 1f provided here, the Icon and any slot content
            // that does not set its own color draw in contentColor at full opacity.
            CompositionLocalProvider(
                LocalContentColor provides contentColor,
                LocalContentAlpha provides 1f,
            ) {
                if (navigationIcon != null) {
                    // The icon is clickable whenever it is shown, even with the default no-op
                    // onNavigationClick; the remembered interaction source keeps its state across
                    // recompositions.
                    Icon(
                        painter = navigationIcon,
                        contentDescription = navigationContentDescription,
                        modifier = Modifier
                            .testTag("TopBar.navigation")
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = onNavigationClick,
                            ),
                    )
                    // The spacer is composed only with the icon, so without an icon the leading
                    // row starts right at the bar's horizontal content padding.
                    Spacer(
                        Modifier.padding(end = AppTheme.dimens.navigationSpacing),
                    )
                }
                // weight(1f) gives the leading row all width the other children leave, which
                // pushes the trailing row to the end of the bar.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) { leadingContent() }
                // spacedBy puts one spacing gap between trailing items, and Alignment.End packs
                // them to the right; for example, three actions get two gaps.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically,
                ) { trailingContent() }
            }
        }
    }
}

/**
 * JvmName gives this public overload its own JVM method name, separate from the private
 * TitleTopBar.
 */
@JvmName("TitleTopBarDefault")
@Composable
fun TitleTopBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = painterResource(R.drawable.navigation_icon),
    navigationContentDescription: String? = null,
    onNavigationClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = AppTheme.colors.surface.background,
    contentColor: Color = AppTheme.colors.surface.content.primary,
    isElevated: Boolean = false,
) {
    // The title here is a non-null String, so the private version always composes the title Text.
    TitleTopBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        navigationContentDescription = navigationContentDescription,
        onNavigationClick = onNavigationClick,
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        isElevated = isElevated,
        isAlwaysBlack = false,
    )
}

/**
 * Leading and trailing slots default to empty, and the default navigation icon comes from a
 * drawable resource; passing null removes the icon and its spacer.
 */
@JvmName("TopBarDefault")
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = painterResource(R.drawable.navigation_icon),
    navigationContentDescription: String? = null,
    onNavigationClick: () -> Unit = {},
    leadingContent: @Composable RowScope.() -> Unit = {},
    trailingContent: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = AppTheme.colors.surface.background,
    contentColor: Color = AppTheme.colors.surface.content.primary,
    isElevated: Boolean = false,
) {
    // isAlwaysBlack is fixed to false here, so this overload always uses the colored ripple
    // variant.
    TopBar(
        modifier = modifier,
        navigationIcon = navigationIcon,
        navigationContentDescription = navigationContentDescription,
        onNavigationClick = onNavigationClick,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        isElevated = isElevated,
        isAlwaysBlack = false,
    )
}
