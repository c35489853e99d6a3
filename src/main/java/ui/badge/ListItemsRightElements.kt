/*
 * Renders the right-hand element of a list item by dispatching each Accessory variant to a private
 * composable. Every variant gets the caller's modifier and enabled flag. The detail, link and icon
 * elements dim themselves to 0.3 alpha when disabled. The tag passes the flag on to Tag, and the
 * action element is not composed at all. Colours left null fall back to YmTheme tokens.
 */
package ui.badge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import extensions.blurIf
import resources.R
import tag.Tag
import tag.TagStyle
import theme3.UnionRectShape
import theme3.YmTheme

/**
 * Отображает в ListItem правый элемент.
 */
@Composable
internal fun Accessory.View(modifier: Modifier, enabled: Boolean) {
    // The tag is enabled only when both the row and the accessory are; for example, enabled = true
    // with accessory.enabled = false gives a disabled tag.
    when (val accessory = this) {
        is Accessory.DetailAccessory -> DetailRightElement(
            accessory.value,
            accessory.valueColor,
            accessory.subvalue,
            modifier,
            enabled
        )
        is Accessory.LabelAccessory -> LinkRightElement(
            value = accessory.value,
            tint = accessory.valueColor,
            modifier = modifier,
            enabled = enabled
        )
        is Accessory.IconAccessory -> IconRightElement(
            accessory.painter,
            accessory.tint,
            modifier,
            accessory.badgePainter,
            enabled
        )
        is Accessory.TagAccessory -> TagRightElement(accessory.value, modifier, enabled && accessory.enabled, accessory.tagButtonType)
        is Accessory.ActionAccessory -> ActionRightElement(modifier, enabled)
    }
}

/**
 * Создает правый элемент с текстом.
 * @param value текст элемента
 * @param valueColor цвет обьекта
 * @param subvalue еще одна строчка с описанием
 */
@Composable
private fun DetailRightElement(
    value: String,
    valueColor: Color?,
    subvalue: String?,
    modifier: Modifier,
    enabled: Boolean
) {
    // Disabled content is drawn at 0.3 alpha rather than hidden, so the layout keeps its width.
    Column(
        modifier = modifier.alpha(if (enabled) 1.0f else 0.3f),
        verticalArrangement = Arrangement.spacedBy(YmTheme.spaces.x1),
        horizontalAlignment = Alignment.Start
    ) {
        PrimaryText(
            text = value,
            color = valueColor,
        )

        // spacedBy adds the x1 gap only between children, so a null subvalue leaves a single line
        // with no trailing space.
        if (subvalue != null) {
            SecondaryText(
                text = subvalue,
            )
        }
    }
}

/**
 * Задает иконку.
 * @param painter основная иконка
 * @param tint цвет иконки
 * @param accessoryRawEnabled значок в верхнем правом углу основной иконки
 */
@Composable
private fun IconRightElement(
    painter: Painter,
    tint: Color?,
    modifier: Modifier,
    accessoryRawEnabled: Painter?,
    enabled: Boolean
) {
    // The box fixes the element to iconSize; the main icon fills it and an optional badge overlays
    // its top-right corner.
    Box(
        modifier = modifier
            .size(YmTheme.spaces.iconSize)
            .alpha(if (enabled) 1.0f else 0.3f),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().blurIf(
                force = accessoryRawEnabled != null,
                shape = UnionRectShape,
            ),
            tint = tint ?: YmTheme.colors.content.icon.primary
        )

        // The badge is composed after the main icon so it is drawn on top; its tint is always
        // graphicNegative, whatever tint was given.
        accessoryRawEnabled?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier
                    .size(YmTheme.spaces.badgeSize)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape),
                tint = YmTheme.colors.graphic.graphicNegative
            )
        }
    }
}

/**
 * Задает лейбл.
 * @param value текст лейбла
 * @param tint цвет обьекта
 */
@Composable
private fun LinkRightElement(
    value: String,
    tint: Color?,
    modifier: Modifier,
    enabled: Boolean
) {
    // A null tint falls back to the default link text colour.
    PrimaryText(
        text = value,
        modifier = modifier.alpha(if (enabled) 1.0f else 0.3f),
        color = tint ?: YmTheme.colors.content.text.linkDefault
    )
}

/**
 * Задает лейбл тег.
 * @param value текст тега
 */
@Composable
private fun TagRightElement(
    value: String,
    modifier: Modifier,
    enabled: Boolean,
    tagButtonType: TagStyle?
) {
    // No alpha is applied here; the enabled look is left to Tag.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Tag(
            text = value,
            enabled = enabled,
            tagButtonType = tagButtonType
        )
    }
}

/**
 * Задает действие.
 * @param enabled при false элемент не отображается
 */
@Composable
private fun ActionRightElement(modifier: Modifier, enabled: Boolean) {
    // Unlike the other elements, a disabled action takes no space at all.
    if (enabled) {
        Box(
            modifier = modifier.height(YmTheme.spaces.actionHeight),
            contentAlignment = Alignment.Center
        ) {
            // The action icon is a fixed drawable with the primary icon tint; the accessory
            // carries no data for it.
            Icon(
                painter = painterResource(R.drawable.ic_action),
                contentDescription = null,
                tint = YmTheme.colors.content.icon.primary
            )
        }
    }
}

private val colorWhite = Color(0xFFFFFFFF.toLong())
private val colorPurple = Color(0xFF7C51FE.toLong())
private val colorBlue = Color(0xFF72C6FF.toLong())
