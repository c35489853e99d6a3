/*
 * Lays out one child for sideways-scrolling text: the measure override c may lift the width limit,
 * measures the child, caps the reported width and leaves placement to layoutHorizontal. During
 * placement, the cursor rectangle and both sizes go into the shared ScrollerPosition. Its offset
 * is then read back to shift the child. equals and hashCode cover all four constructor values, so
 * modifiers built from the same values compare equal.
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
import n3.t_2
import z.y0_2

/**
 * scrollerPosition is written and then read on every placement pass, so its state is shared across
 * passes and with any other holder.
 */
internal class HorizontalScrollModifier(
    private val scrollerPosition: ScrollerPosition,
    private val cursorOffset: Int,
    private val transformedText: d1_2,
    private val textLayoutResultProvider: () -> TextLayoutResultWrapper?,
) : x_2 {

    override fun MeasureScope.c(
        measurable: c0_2,
        constraints: b_2
    ): e0_2 {

        // Content that does not fit the available width is measured without a width limit so it can scroll.
        val childConstraints =
            if (measurable.h0(constraints.k()) >= constraints.l()) {
                // For example, if h0 returns 500 against an l() of 300, the child is measured with
                // maxWidth set to Int.MAX_VALUE; otherwise the original constraints are kept.
                constraints.d(maxWidth = Int.MAX_VALUE)
            } else constraints

        val placeable = measurable.k0(childConstraints)

        // If placeable.E0() is 500 and l() is 300, layout gets width 300; a smaller E0() is kept
        // as is.
        val width = min(placeable.E0(), constraints.l())
        val height = placeable.x0()
        return layout(width, height) {
            layoutHorizontal(this@c, placeable, width, this)
        }
    }

    private fun layoutHorizontal(
        measureScope: MeasureScope,
        placeable: Placeable,
        containerSize: Int,
        placementScope: Placeable.PlacementScope,
    ) {
        val isRtl = measureScope.layoutDirection == t_2.Rtl
        val textLayoutResult = textLayoutResultProvider()

        val cursorRect = CursorRectCalculator.calculate(
            placementScope,
            cursorOffset,
            transformedText,
            textLayoutResult?.value,
            isRtl,
            placeable.E0(),
        )

        scrollerPosition.update(
            orientation = y0_2.Horizontal,
            cursorRect = cursorRect,
            visibleSize = containerSize,
            bodySize = placeable.E0(),
        )

        // This is read only after the update above, so it reflects this pass; an offset of 12.6,
        // for example, becomes a shift of -13.
        val offset = Math.round(-scrollerPosition.offset)
        placementScope.K(placeable, offset, 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HorizontalScrollModifier) {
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
        "HorizontalScrollLayoutModifier(scrollerPosition=$scrollerPosition, cursorOffset=$cursorOffset, transformedText=$transformedText" +
            ", textLayoutResultProvider=$textLayoutResultProvider)"
}
