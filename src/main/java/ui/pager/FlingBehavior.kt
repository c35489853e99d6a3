/*
 * snapFlingBehavior builds a SnapFlingBehavior that reads layout data from lazyListState again on
 * each use. performFling measures each non-placeholder item's snap offset with snapOffsetOf. It
 * keeps the nearest offset at or below zero and the nearest at or above zero, then lets
 * finalSnapOffset choose between them using the direction from getSnapDirection. performDecay
 * shortens the decay distance by the average item size. viewportMainAxisSize and getSnapDirection
 * are helpers shared with the pager code.
 */
package ui.pager

import e0.u0_2
import e0.y_2
import g0.h0_2
import o3.d_2
import y.f1_2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Returns a [SnapFlingBehavior] that snaps the visible items of [lazyListState] to
 * [snapPosition].
 */
public fun snapFlingBehavior(
    lazyListState: u0_2,
    snapPosition: SnapPosition = SnapPosition.Start,
): SnapFlingBehavior {
    return object : SnapFlingBehavior {
        /**
         * This is a getter and not a stored value, so each use sees the current layout rather than
         * a snapshot taken when the object was created.
         */
        private val layoutInfo: y_2
            get() = lazyListState.D()

        private fun averageItemSize(): Int =
            layoutInfo.i().run {
                // An empty list returns 0 to avoid dividing by zero. Otherwise the result is
                // integer division, so sizes 100 and 101 give 201 / 2 = 100.
                when (isEmpty()) {
                    true -> 0
                    false -> sumOf { it.a() } / size
                }
            }

        override fun performFling(velocity: Float): Float {
            val density = lazyListState.x()

            // A bound stays infinite when no item lies on its side. For offsets -30, 10 and 50,
            // lowerBound ends at -30 and upperBound at 10, and an offset of exactly 0 sets both
            // bounds.
            var lowerBound: Float = Float.NEGATIVE_INFINITY
            var upperBound: Float = Float.POSITIVE_INFINITY

            layoutInfo.i().forEach {
                val isPlaceholder =
                    when (val info = it) {
                        is h0_2 -> info.f()
                        else -> false
                    }

                // Placeholder items are skipped
                if (!isPlaceholder) {
                    val offset =
                        snapOffsetOf(
                            layoutDimension = layoutInfo.viewportMainAxisSize,
                            viewportStartOffset = layoutInfo.e(),
                            viewportEndOffset = layoutInfo.b(),
                            size = it.a(),
                            offset = it.offset,
                            currentIndex = it.index,
                            snapPosition = snapPosition,
                            beforeContentPadding = layoutInfo.g(),
                        )
                    if (offset <= 0 && offset > lowerBound) {
                        lowerBound = offset
                    }
                    if (offset >= 0 && offset < upperBound) {
                        upperBound = offset
                    }
                }
            }

            val direction = density.getSnapDirection(velocity)
            return finalSnapOffset(direction, lowerBound, upperBound)
        }

        override fun performDecay(velocity: Float, decayOffset: Float): Float {
            // the decay offset shortened by the average item size, never below zero
            val averageItemSize = averageItemSize()
            // For example, decayOffset -350 with an average of 100 gives 250 and then -250.
            // decayOffset 60 gives -40, which is clamped to 0.
            val rawValueMinusSnapSize = decayOffset.absoluteValue - averageItemSize
            val onSnapSize = rawValueMinusSnapSize.coerceAtLeast(0f)
            return (onSnapSize * sign(decayOffset))
        }
    }
}

val y_2.viewportMainAxisSize: Int
    get() =
        if (c() == f1_2.Vertical) {
            // The value keeps the low 32 bits of a() when c() is Vertical and shifts the high 32
            // bits down otherwise. For a() = 0x00000190_00000320 this gives 800 in the Vertical
            // case and 400 in the other.
            a() and 0xFFFF_FFFF
        } else {
            a() shr 32
        }.toInt()

internal fun d_2.getSnapDirection(velocity: Float): SnapDirection {
    // The threshold is compared in pixels, so a velocity exactly equal to it counts as a fling.
    // With a threshold of 400, a velocity of -400 gives End and 399.9 gives Start.
    val minFlingVelocityPx = O1(minFlingVelocityDp)
    return when {
        velocity.absoluteValue < minFlingVelocityPx -> SnapDirection.Start
        velocity > 0f -> SnapDirection.Center
        else -> SnapDirection.End
    }
}
