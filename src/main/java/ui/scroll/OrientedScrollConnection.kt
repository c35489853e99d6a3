/*
 * Adapts a paged scroll state to Compose nested scrolling along one axis. While the user drags and
 * the pager sits between pages, it moves the pager first, at most about one page, before children
 * scroll. A fling that leaves main-axis distance unused is cancelled by throwing. After a fling,
 * all leftover main-axis velocity is reported as consumed.
 */
package ui.scroll

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.sign

internal class OrientedScrollConnection(
    private val state: PageScrollState,
    private val orientation: Orientation
) : NestedScrollConnection {

    private fun Offset.mainAxis(): Float =
        if (orientation == Orientation.Horizontal) x else y

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Children get the whole delta unless this is a drag and the pager is off a page boundary;
        // fractions within 1e-6 count as aligned.
        if (
            source != NestedScrollSource.Drag ||
            abs(state.offsetFraction) <= 1e-6
        ) {
            return Offset.Zero
        }

        // Converts the current fraction to pixels. For example, a fraction of 0.25 with a page
        // size of 1000 gives 250.
        val consumeY = state.offsetFraction * state.pageSize

        val from = consumeY
        // Continuing the example with spacing 0: to = 250 + 1000 * -1 = -750, which is one page
        // beyond the offset in the opposite direction.
        val to = consumeY + (state.layoutInfo.pageSize + state.layoutInfo.pageSpacing) * -sign(state.offsetFraction)

        // Orders the bounds so coerceIn always gets min ≤ max. For a positive fraction, to is the
        // smaller value, giving [-750, 250].
        val (min, max) = if (state.offsetFraction > 0f) to to from else from to to

        val toConsumeY = available.mainAxis().coerceIn(min, max)

        // The delta is negated into the pager's sign convention and back, so the result uses
        // nested-scroll signs.
        val consumedByChild = -state.consumeScrollDelta(-toConsumeY)

        // The cross axis reports its full available amount as consumed.
        return Offset(
            if (orientation == Orientation.Horizontal) {
                consumedByChild
            } else {
                available.x
            },
            if (orientation == Orientation.Vertical) {
                consumedByChild
            } else {
                available.y
            }
        )
    }

    fun Velocity.keepMainAxis(orientation: Orientation) =
        if (orientation == Orientation.Vertical) {
            Velocity(x = 0f, y = y)
        } else {
            Velocity(x = x, y = 0f)
        }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset = when {
        (source == NestedScrollSource.Fling) && (available.mainAxis() != 0f) -> {
            // Throwing here aborts the running fling as soon as unused main-axis distance remains.
            throw CancellationException("Scroll cancelled")
        }
        else -> Offset.Zero
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity = available.keepMainAxis(orientation)
}
