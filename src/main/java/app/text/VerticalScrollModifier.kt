/*
 * Lays out one child for vertically scrolling text: c always removes the height limit when
 * measuring, caps the reported height at constraints.k() and leaves placement to layoutVertical.
 * There the cursor rectangle and both sizes feed the shared ScrollerPosition, and its rounded,
 * negated offset is passed as the third argument of K.
 */
package app.text

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import e3.d1_2
import kotlin.math.min
import n2.c0_2
import n2.e0_2
import n2.x_2
import n3.b_2
import z.y0_2

internal class VerticalScrollModifier(
    private val scrollerPosition: ScrollerPosition,
    private val cursorOffset: Int,
    private val transformedText: d1_2,
    private val textLayoutResultProvider: () -> TextLayoutResultWrapper?
) : x_2 {

    override fun MeasureScope.c(
        measurable: c0_2,
        constraints: b_2
    ): e0_2 {
        // Unlike the sideways case there is no fit check, so the height limit is lifted on every
        // measure.
        val childConstraints = constraints.d(maxHeight = Int.MAX_VALUE)
        val placeable = measurable.k0(childConstraints)

        // If x0() is 900 and k() is 400, the box is 400 high; an x0() of 250 stays 250.
        val boxHeight = min(placeable.x0(), constraints.k())
        val boxWidth = placeable.E0()
        return layout(boxWidth, boxHeight) {
            layoutVertical(placeable, boxHeight, this)
        }
    }

    private fun layoutVertical(
        placeable: Placeable,
        containerSize: Int,
        placementScope: Placeable.PlacementScope,
    ) {
        val textLayoutResult = textLayoutResultProvider()

        // isRtl is fixed to false here, so the layout direction is never consulted.
        val cursorRect = CursorRectCalculator.calculate(
            placementScope,
            cursorOffset,
            transformedText,
            textLayoutResult?.value,
            isRtl = false,
            placeable.E0(),
        )

        scrollerPosition.update(
            orientation = y0_2.Vertical,
            cursorRect = cursorRect,
            visibleSize = containerSize,
            bodySize = placeable.x0(),
        )
        // The offset is read after update, and a value of 12.6, for example, rounds to a shift of
        // -13.
        placementScope.K(placeable, 0, Math.round(-scrollerPosition.offset))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VerticalScrollModifier) {
            return false
        }
        if (scrollerPosition != other.scrollerPosition) {
            return false
        }
        if (cursorOffset != other.cursorOffset) {
            return false
        }
        if (transformedText != other.transformedText) {
            return false
        }
        if (textLayoutResultProvider != other.textLayoutResultProvider) {
            return false
        }
        return true
    }

    override fun hashCode(): Int =
        ((scrollerPosition.hashCode() * 31 + cursorOffset.hashCode()) * 31 + transformedText.hashCode()) * 31 +
            textLayoutResultProvider.hashCode()

    override fun toString(): String =
        "VerticalScrollLayoutModifier(scrollerPosition=$scrollerPosition, cursorOffset=$cursorOffset, transformedText=$transformedText" +
            ", textLayoutResultProvider=$textLayoutResultProvider)"
}
