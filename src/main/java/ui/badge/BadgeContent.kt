/*
 * Sealed set of content kinds a badge can show: painters with a shape, text, a colored icon or any
 * composable. Every case supplies badgePainter, which may be null.
 */
package ui.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.icons.ShapeType

sealed class BadgeContent{
    data class VectorPrimary(val painter:Painter, val iconShapeType: ShapeType, override val badgePainter:Painter?)
        :BadgeContent()
    data class VectorFade(val painter:Painter, val iconShapeType: ShapeType, override val badgePainter:Painter?)
        :BadgeContent()
    data class Image(val painter:Painter, val iconShapeType: ShapeType, override val badgePainter:Painter?)
        :BadgeContent()
    data class Value(val text: String, override val badgePainter:Painter?):BadgeContent()
    data class ShapedText(val shapeType: ShapeType, val text:String, override val badgePainter:Painter?)
        :BadgeContent()
    data class ColoredIcon(
        val shapeType: ShapeType,
        val painter: Painter,
        val color: Color?,
        override val badgePainter: Painter?
    ):BadgeContent()
    data class ShapedLabel(val shapeType: ShapeType, val text:String, override val badgePainter:Painter?)
        :BadgeContent()
    /**
     * Equality of this data class compares the lambda by reference, so two instances are equal
     * only when they share one lambda object.
     */
    data class CustomContent(
        val content: @Composable () -> Unit,
        override val badgePainter:Painter?
    )
        :BadgeContent()
    /**
     * Abstract here so each case fills it from its constructor, letting callers read it without
     * matching on the case.
     */
    abstract val badgePainter:Painter?
}
