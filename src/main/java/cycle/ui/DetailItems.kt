/*
 * Adapts flat parameters into the title, badge and accessory content that renderListItem draws as
 * one row.
 */
package cycle.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import c2.e_2

import app.icons.ShapeType

import ek0.a_2

import ui.badge.Accessory
import ui.badge.BadgeContent
import ui.badge.Emphasis
import ui.badge.TitleContent
import listitem.renderListItem

import y1.g0_2

/**
 * A badge appears only when painter is non-null, and a trailing accessory only when value is
 * non-null; badgePainter and iconShapeType matter only alongside painter.
 */
@Composable
fun ItemVectorFadeDetail(
    title: String,
    modifier: Modifier = Modifier,
    titleType: Emphasis = Emphasis.PRIMARY,
    value: String? = null,
    valueColor: g0_2? = null,
    painter: e_2? = null,
    badgePainter: e_2? = null,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    isHtmlTextEnabled: Boolean = false,
    iconShapeType: ShapeType = ShapeType.CIRCLE,
    presenterFactory: a_2<Unit>? = null,
) {
    renderListItem(
        title = TitleContent.Default(title, titleType, isHtmlTextEnabled),
        modifier = modifier,
        badge = painter?.let {
            // This is built only when painter is non-null, so image always receives a value.
            BadgeContent.VectorFadeContent(
                image = painter,
                iconShapeType = iconShapeType,
                badgePainter = badgePainter,
            )
        },
        accessory = value?.let { Accessory.DetailAccessory(value = it, valueColor = valueColor) },
        isEnabled = isEnabled,
        isSelected = isSelected,
        presenterFactory = presenterFactory,
    )
}
