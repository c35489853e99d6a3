/*
 * Builds a clickable Compose list row: ListItem wraps it in a colored ButtonSurface, adds an
 * optional left element aligned to the top, then a box that holds the main content and an optional
 * divider. Content places the text and the optional right element. After each layout it stores
 * half of its own width, in dp, and uses that as the maximum width of the right part. A large
 * content paired with a detail right element goes through LargeDetailContent, which splits both
 * into a title row and a subtitle row; every other pairing is laid out side by side. The enabled
 * flag switches clicks off, is passed to the child views and dims the text content to 0.3 alpha.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.ButtonStyle
import ru.evtatia.sdk.guiCompose.theme.ButtonSurface

/**
 * The caller's modifier is applied before clickable, and the start padding after it, so the ripple
 * and touch area also cover the start inset.
 */
@Composable
fun ListItem(
    contentElement: ListItemContent,
    modifier: Modifier = Modifier,
    leftElement: ListItemLeft? = null,
    rightElement: RightElement? = null,
    enabled: Boolean = true,
    isDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Large content gets the taller minimum height (heightL instead of heightM) and larger
    // vertical padding throughout.
    val largeContent = contentElement is ListItemContent.LargeContent
    ButtonSurface(
        style = ButtonStyle.Colored,
        content = {
            Row(
                modifier = modifier
                    .testTag("ListItem.root")
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        enabled = enabled,
                        onClick = onClick,
                    )
                    .padding(start = AppTheme.dimens.spaceM)
                    .heightIn(
                        min = if (largeContent) {
                            AppTheme.dimens.heightL
                        } else {
                            AppTheme.dimens.heightM
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    if (leftElement != null) {
                        // Aligned to the top so that when the content grows past the minimum
                        // height, the left element stays at the top and is not centered. Top and
                        // bottom padding is spaceM for large content and spaceS otherwise.
                        Box(
                            modifier = Modifier
                                .padding(
                                    end = AppTheme.dimens.spaceM,
                                    top = if (largeContent) {
                                        AppTheme.dimens.spaceM
                                    } else {
                                        AppTheme.dimens.spaceS
                                    },
                                    bottom = if (largeContent) {
                                        AppTheme.dimens.spaceM
                                    } else {
                                        AppTheme.dimens.spaceS
                                    },
                                )
                                .align(Alignment.Top),
                            content = {
                                leftElement.View(enabled = enabled)
                            }
                        )
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(
                                min = if (largeContent) {
                                    // The inner box repeats the row's minimum height, so the
                                    // centered content and the bottom-aligned divider are placed
                                    // against the full height.
                                    AppTheme.dimens.heightL
                                } else {
                                    AppTheme.dimens.heightM
                                }
                            ),
                        content = {
                            Content(contentElement, rightElement, enabled)
                            if (isDivider) {
                                // The divider is inside the content box, so it starts after the
                                // left element and the start padding, not at the row's left edge.
                                Column(Modifier.align(Alignment.BottomCenter)) { ListItemDivider() }
                            }
                        }
                    )
                }
            )
        }
    )
}

/**
 * Lays out the content and right element inside the parent Box, centered vertically.
 */
@Composable
private fun BoxScope.Content(
    content: ListItemContent,
    rightElement: RightElement? = null,
    enabled: Boolean,
) {
    val largeContent = content is ListItemContent.LargeContent
    // Starts at Float.MAX_VALUE, so the first composition puts no effective cap on the right part.
    // The value written by onGloballyPositioned then triggers a recomposition with the real limit.
    // Example: a row 720 px wide at density 2 gives 720 * 0.5 / 2 = 180 dp.
    var ancorLeftContent by remember { mutableStateOf(Float.MAX_VALUE) }
    val density = LocalDensity.current.density
    Row(
        modifier = Modifier
            .padding(
                end = AppTheme.dimens.spaceM,
                top = if (largeContent) {
                    // Only large content gets vertical padding; normal rows rely on the minimum
                    // height for their spacing.
                    AppTheme.dimens.spaceM
                } else {
                    0.dp
                },
                bottom = if (largeContent) {
                    AppTheme.dimens.spaceM
                } else {
                    0.dp
                },
            )
            .fillMaxWidth()
            // Half of the row width in dp, used as the maximum width of the right part
            .onGloballyPositioned { ancorLeftContent = it.size.width * .5f / density }
            .align(Alignment.Center),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            if (content is ListItemContent.LargeContent && rightElement is RightElement.DetailRightElement) {
                // Only this pairing uses the two-row layout; any other combination falls through
                // to the side-by-side branch.
                LargeDetailContent(
                    content = content,
                    rightElement = rightElement,
                    modifier = Modifier
                        .widthIn(max = ancorLeftContent.dp)
                        .padding(start = AppTheme.dimens.spaceS),
                    enabled = enabled,
                )
            } else {
                // The content takes all width left after the right element, which keeps its
                // natural width up to the cap and sits at the top.
                content.View(
                    modifier = Modifier
                        .weight(1.0f)
                        .alpha(if (enabled) 1f else 0.3f)
                )
                if (rightElement != null) {
                    rightElement.View(
                        modifier = Modifier
                            .widthIn(max = ancorLeftContent.dp)
                            .padding(start = AppTheme.dimens.spaceS)
                            .align(Alignment.Top),
                        enabled = enabled,
                    )
                }
            }
        }
    )
}

/**
 * The left texts take the weighted width and stay on a single line. The right texts get the
 * caller's modifier, which carries the half-width cap and start padding, so each right column
 * keeps its own width.
 */
@Composable
private fun RowScope.LargeDetailContent(
    content: ListItemContent.LargeContent,
    rightElement: RightElement.DetailRightElement,
    modifier: Modifier,
    enabled: Boolean,
) {
    // Alpha is applied to the whole column, dimming both the left and right texts together.
    val alpha = if (enabled) 1f else 0.3f
    Column(
        modifier = Modifier
            .weight(1.0f)
            .alpha(alpha),
    ) {
        Row {
            ListItemTitleText(
                text = content.title,
                modifier = Modifier.weight(1.0f),
                multiline = false
            )
            ListItemTitleText(
                text = rightElement.title,
                modifier = modifier,
            )
        }
        Row {
            ListItemSubtitleText(
                text = content.subtitle,
                modifier = Modifier.weight(1.0f),
                multiline = false
            )
            ListItemSubtitleText(
                text = rightElement.text,
                modifier = modifier,
            )
        }
    }
}
