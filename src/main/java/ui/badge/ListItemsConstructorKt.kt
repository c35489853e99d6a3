/*
 * Builds one list row in Compose: ListItemsConstructorRenderList draws the outer clickable,
 * optionally selected row with an optional badge on the left, then hands the text and trailing
 * accessory to renderContent. renderContent picks one of three layouts from whether the title
 * content is Large and which Accessory subtype is given: a two-line detail layout, a two-line
 * title-plus-accessory layout, or a single row with a trailing accessory. The row's measured width
 * is fed back through state so the right element is capped at half of it. A disabled row dims its
 * text to 30% alpha, and the right element gets its own click only when enabled.
 */
package ui.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.ThemeMode
import theme.ThemeProvider

@Composable
private fun BoxScope.renderContent(
    content: TitleContent,
    rightElementData: Accessory? = null,
    rightElementDataEnabled: Boolean,
    highlighted: Boolean = false,
    rightElementClick: (() -> Unit)? = null,
) {
    // Drives both the vertical insets below and which of the three layouts is chosen.
    val isLarge = content is TitleContent.Large

    // Maximum width of the right element in dp: half of the row width
    var needsCenterAlignment by remember { mutableFloatStateOf(Float.MAX_VALUE) }

    // Holds pixels per dp, so the measured pixel width in onGloballyPositioned can be turned back
    // into dp.
    val padding = LocalDensity.current.density

    // Only Large items get x2 insets above and below; other items get none here and rely on the
    // parent's minimum height and vertical centering.
    val hsPadding: Dp =
        if (isLarge) AppTheme.dimens.x2 else 0.dp
    val vsPadding: Dp =
        if (isLarge) AppTheme.dimens.x2 else 0.dp

    Row(
        modifier = Modifier
            .padding(
                top = hsPadding,
                end = AppTheme.dimens.x2,
                bottom = vsPadding,
            )
            .fillMaxWidth()
            .onGloballyPositioned {
                // Example: a row 720 px wide at density 2.0 gives 720 * 0.5 / 2 = 180, so the
                // right element is limited to 180 dp. Until the first layout has run, the value is
                // still Float.MAX_VALUE, so the width cap has no practical effect on that first
                // pass.
                needsCenterAlignment = it.size.width * 0.5f / padding
            }
            .align(Alignment.Center),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The cast to TitleContent.Large cannot fail here because isLarge has already checked the
        // type.
        if (isLarge && rightElementData is Accessory.DetailAccessory) {
            RenderLargeDetailContent(
                content as TitleContent.Large,
                rightElementData,
                Modifier
                    .widthIn(max = needsCenterAlignment.dp)
                    .padding(start = AppTheme.dimens.elementSpacing),
                rightElementDataEnabled,
            )
        } else if (
            isLarge &&
            (rightElementData is Accessory.TagAccessory || rightElementData is Accessory.LabelAccessory)
        ) {
            // Large content with a tag or label accessory puts the accessory beside the title,
            // with the subtitle spanning the full width below.
            RenderLargeTextContent(
                content as TitleContent.Large,
                rightElementData,
                Modifier
                    .widthIn(max = needsCenterAlignment.dp)
                    .padding(start = AppTheme.dimens.elementSpacing),
                rightElementDataEnabled,
                highlighted,
                rightElementClick
            )
        } else {
            //Content
            renderTitleContent(
                content,
                Modifier
                    .weight(1f)
                    .alpha(if (rightElementDataEnabled) 1.0f else 0.3f)
            )
            // This fallback covers all non-Large content, and Large content whose accessory is
            // null or of another subtype; the title takes the remaining width through weight(1f).
            if (rightElementData != null) {
                // Example: with a click handler and an enabled row, a TagAccessory whose
                // isClickable is false gets a plain Modifier, while any other accessory type gets
                // a clickable one. A null handler or a disabled row always yields a plain
                // Modifier.
                val rightElementModifier = if (rightElementClick != null && rightElementDataEnabled) {
                    val tagAccessory = rightElementData as? Accessory.TagAccessory
                    if (tagAccessory == null || tagAccessory.isClickable) {
                        // indication = null means tapping the right element shows no visual
                        // feedback, unlike the outer row, which uses a ripple.
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { rightElementClick() },
                        )
                    } else Modifier
                } else Modifier

                //RightElement
                view(
                    rightElementData,
                    Modifier
                        .then(rightElementModifier)
                        .widthIn(max = needsCenterAlignment.dp)
                        .padding(start = AppTheme.dimens.elementSpacing)
                        .align(Alignment.Top)
                        .testTag("ListItem.rightElement"),
                    rightElementDataEnabled
                )
            }
        }
    }
}

/**
 * Lays out two rows: the title with the accessory's value, then the subtitle with the optional
 * subvalue. The caller's modifier, which carries the width cap and start spacing, is applied to
 * both value and subvalue. Alpha is applied to the whole column, so a disabled row dims both the
 * title and the value.
 */
@Composable
private fun RowScope.RenderLargeDetailContent(
    content: TitleContent.Large,
    rightElementData: Accessory.DetailAccessory,
    modifier: Modifier,
    rightElementDataEnabled: Boolean,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .alpha(if (rightElementDataEnabled) 1.0f else 0.3f),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.lineSpacing),
    ) {
        Row {
            content.title.titleText(
                Modifier
                    .weight(1f),
                style = content.titleType,
                needAlignmentCenter = true,
                htmlEnabled = content.isHtmlTextEnabled,
            )

            // The value is drawn with the accessory's own valueColor and follows the title
            // content's HTML flag, not a flag of its own.
            rightElementData.value.titleText(
                modifier,
                color = rightElementData.valueColor,
                htmlEnabled = content.isHtmlTextEnabled,
            )
        }

        Row {
            content.subtitle.subtitleText(
                Modifier
                    .weight(1f),
                needAlignmentCenter = true,
                htmlEnabled = content.isHtmlTextEnabled,
            )
            // The subvalue is drawn only when present; in that case only the subvalue, not the
            // value, carries the rightElement test tag.
            if (rightElementData.subvalue != null) {
                rightElementData.subvalue?.subtitleText(
                    modifier.testTag("ListItem.rightElement"),
                    htmlEnabled = content.isHtmlTextEnabled
                )
            }
        }
    }
}

/**
 * Puts the title and accessory on the first row and the subtitle on its own line below. When
 * highlighted is true, the title and subtitle use the primary text color; when false, null is
 * passed, so titleText and subtitleText choose the color.
 */
@Composable
private fun RowScope.RenderLargeTextContent(
    content: TitleContent.Large,
    rightElementData: Accessory?,
    modifier: Modifier,
    rightElementDataEnabled: Boolean,
    highlighted: Boolean = false,
    rightElementClick: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .alpha(if (rightElementDataEnabled) 1.0f else 0.3f),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.lineSpacing),
    ) {
        Row {
            content.title.titleText(
                Modifier
                    .weight(1f),
                style = content.titleType,
                color = if (highlighted) AppTheme.colors.text.primary else null,
                needAlignmentCenter = true,
                htmlEnabled = content.isHtmlTextEnabled,
            )

            // Uses the same click rule as the fallback branch of renderContent: no click when
            // disabled or without a handler, and none for a TagAccessory whose isClickable is
            // false.
            if (rightElementData != null) {
                val rightElementModifier = if (rightElementClick != null && rightElementDataEnabled) {
                    val tagAccessory = rightElementData as? Accessory.TagAccessory
                    if (tagAccessory == null || tagAccessory.isClickable) {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { rightElementClick() },
                        )
                    } else Modifier
                } else Modifier

                view(
                    rightElementData,
                    modifier
                        .then(rightElementModifier)
                        .testTag("ListItem.rightElement"),
                    rightElementDataEnabled
                )
            }
        }

        // fillMaxWidth lets the subtitle run under the accessory instead of sharing space with it.
        content.subtitle.subtitleText(
            Modifier.fillMaxWidth(),
            color = if (highlighted) AppTheme.colors.text.primary else null,
            needAlignmentCenter = true,
            htmlEnabled = content.isHtmlTextEnabled,
        )
    }
}

/**
 * Public entry point for a list row. A click on the whole row is only possible when click is
 * non-null and rightElementDataEnabled is true, so the enabled flag disables both the row and its
 * accessory.
 */
@Composable
fun ListItemsConstructorRenderList(
    contentElement: TitleContent,
    modifier: Modifier = Modifier,
    badgeData: BadgeContent? = null,
    rightElementData: Accessory? = null,
    rightElementDataEnabled: Boolean = true,
    isDividerVisible: Boolean = false,
    selected: Boolean = false,
    cornerRadius: Dp? = null,
    click: (() -> Unit)? = null,
    rightElementClick: (() -> Unit)? = null,
) {
    val isLarge = contentElement is TitleContent.Large

    // An unselected row gets Color.Unspecified, which leaves the row without a fill of its own.
    val listItemTypeBackgroundSelectedColor = if (selected) {
        AppTheme.colors.background.selected
    } else {
        Color.Unspecified
    }

    // cornerRadius has an effect only while selected; a null value falls back to the theme's
    // radius, and unselected rows stay rectangular.
    val listItemBackgroundShape = if (selected) {
        RoundedCornerShape(cornerRadius ?: AppTheme.dimens.cornerRadius)
    } else {
        RectangleShape
    }

    ThemeProvider(ThemeMode.Colored) {
        // clickable comes before background and padding, so the ripple and touch area span the
        // whole row, including the x2 start inset and the selection fill.
        Row(
            modifier = modifier
                .testTag("ListItem.root")
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = rightElementDataEnabled && click != null,
                    onClick = { click?.invoke() },
                )
                .background(listItemTypeBackgroundSelectedColor, listItemBackgroundShape)
                .padding(start = AppTheme.dimens.x2)
                .heightIn(
                    min = if (isLarge) AppTheme.dimens.largeItemMinHeight else AppTheme.dimens.itemMinHeight
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The badge is pinned to the top of the row; its top and bottom spacing is x2 for
            // Large items and elementSpacing otherwise, so it lines up with the first text line.
            if (badgeData != null) {
                Box(
                    modifier = Modifier
                        .padding(
                            top = if (isLarge) AppTheme.dimens.x2 else AppTheme.dimens.elementSpacing,
                            end = AppTheme.dimens.x2,
                            bottom = if (isLarge) AppTheme.dimens.x2 else AppTheme.dimens.elementSpacing,
                        )
                        .align(Alignment.Top)
                ) {
                    badgeData.renderBadge(
                        rightElementDataEnabled,
                        selected,
                    )
                    // The secondary icon overlaps the badge's bottom-end corner, clipped to a
                    // circle and cropped to badgeIconSize.
                    val secondaryIcon = badgeData.secondaryIcon
                    if (secondaryIcon != null) {
                        Image(
                            painter = secondaryIcon,
                            contentDescription = null,
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(AppTheme.dimens.badgeIconSize)
                                .align(Alignment.BottomEnd),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }

            // Repeats the row's minimum height so that renderContent's Row, aligned to the center
            // of this Box, is centered vertically within at least that height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(
                        min = if (isLarge) AppTheme.dimens.largeItemMinHeight else AppTheme.dimens.itemMinHeight
                    )
            ) {
                // selected is passed as highlighted, so a selected Large row with a tag or label
                // accessory also shows its title and subtitle in the primary text color.
                renderContent(
                    contentElement,
                    rightElementData,
                    rightElementDataEnabled,
                    selected,
                    rightElementClick
                )

                // The divider is added after the content in the same Box, so it is drawn above it.
                if (isDividerVisible) {
                    divider()
                }
            }
        }
    }
}
