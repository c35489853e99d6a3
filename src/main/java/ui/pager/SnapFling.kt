/*
 * pagerSnapFlingBehavior adapts a pager state to SnapFlingBehavior. performFling gathers the
 * nearest snap offsets on each side of zero across the pages, fills in or clamps them, and asks
 * finalSnapOffsetCalculator to choose one, with an infinite choice turned into 0. performDecay
 * turns the decay distance into a page count and returns the distance that leaves one page for the
 * snap step. calculateSnapOffset is a calculator of that shape: it chooses a bound from the fling
 * direction and, for slow flings, from how far the current page has moved. getPageSize and
 * isFlingInSnapDirection are shared helpers.
 */
package ui.pager

import ui.scroll.c0_2
import ui.scroll.c1_2
import ui.scroll.d0_2
import ui.scroll.w0_2
import o3.t_2
import y.f1_2
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Returns a [SnapFlingBehavior] for [pagerState]; [finalSnapOffsetCalculator] picks the final
 * offset from the velocity and the two snap bounds.
 */
internal fun pagerSnapFlingBehavior(
    pagerState: c1_2,
    snapLayoutInfoProvider: w0_2,
    finalSnapOffsetCalculator: (Float, Float, Float) -> Float,
): SnapFlingBehavior =
    object : SnapFlingBehavior {
        // This is re-read from pagerState on every access, so snapOffsets and performFling always
        // see the current layout.
        val layoutInfo: c0_2
            get() = pagerState.E()

        private fun snapOffsets(
            snapPosition: SnapPosition,
            velocity: Float,
        ): Pair<Float, Float> {
            var lowerBound: Float = Float.NEGATIVE_INFINITY
            var highestUpperBound: Float = Float.POSITIVE_INFINITY

            layoutInfo.i().forEach { page ->
                val offset =
                    snapOffsetOf(
                        layoutDimension = d0_2.a(layoutInfo),
                        viewportStartOffset = layoutInfo.e(),
                        viewportEndOffset = layoutInfo.b(),
                        size = layoutInfo.h(),
                        offset = page.offset,
                        currentIndex = page.index,
                        snapPosition = snapPosition,
                        beforeContentPadding = pagerState.J(),
                    )

                if (offset <= 0 && offset > lowerBound) {
                    lowerBound = offset
                }
                if (offset >= 0 && offset < highestUpperBound) {
                    highestUpperBound = offset
                }
            }
            // If no page lies on one side, the other side's bound is used for both. Offsets of
            // only 20 and 80 give lowerBound = upperBound = 20. With no pages at all, both bounds
            // become +Infinity, and performFling later turns that into 0.
            if (lowerBound == Float.NEGATIVE_INFINITY) {
                lowerBound = highestUpperBound
            }
            if (highestUpperBound == Float.POSITIVE_INFINITY) {
                highestUpperBound = lowerBound
            }
            val isFlingForward = pagerState.isFlingInSnapDirection(velocity)

            // When e() is false, a forward fling clamps both bounds to 0 and a backward fling
            // clamps only the upper bound.
            if (!pagerState.e()) {
                if (isFlingForward) {
                    lowerBound = 0f
                    highestUpperBound = 0f
                } else {
                    highestUpperBound = 0f
                }
            }
            // When d() is false, the lower bound is always clamped to 0, and a backward fling also
            // clamps the upper bound.
            if (!pagerState.d()) {
                if (!isFlingForward) {
                    highestUpperBound = 0f
                }
                lowerBound = 0f
            }

            return Pair(lowerBound, highestUpperBound)
        }

        override fun performFling(velocity: Float): Float {
            val (lowerBound: Float, upperBound: Float) =
                snapOffsets(layoutInfo.l(), velocity)

            val calculatedSnapOffset =
                finalSnapOffsetCalculator.invoke(velocity, lowerBound, upperBound)
            // The calculator is expected to return one of the bounds or 0. Any other value passes
            // this message to b0.e_2.c before the result is returned.
            if (!(calculatedSnapOffset == lowerBound ||
                    calculatedSnapOffset == upperBound ||
                    calculatedSnapOffset == 0f)
            ) {
                b0.e_2.c(
                    "Final Snapping Offset Should Be one of " +
                        "$lowerBound, $upperBound or 0.0"
                )
            }

            return when {
                // An infinite result, such as one from the bounds that stayed +Infinity with no
                // pages, becomes 0 so no infinite scroll is requested.
                calculatedSnapOffset.isFiniteOffset() -> calculatedSnapOffset
                else -> 0f
            }
        }

        fun Float.isFiniteOffset() = this != Float.POSITIVE_INFINITY &&
                this != Float.NEGATIVE_INFINITY

        override fun performDecay(velocity: Float, decayOffset: Float): Float {
            // K() + M() divides decayOffset in the page count below, so a zero sum returns 0
            // first.
            val approachOffsetSize = pagerState.K() + pagerState.M()
            if (approachOffsetSize == 0) return 0f
            // A negative velocity counts as forward and starts counting from the page after A().
            val isFlingingForward = velocity < 0

            val currentPagePosition =
                if (isFlingingForward) pagerState.A() + 1 else pagerState.A()

            // toInt truncates toward zero, so 250 / 100 gives 2 and -250 / 100 gives -2.
            val numberOfItemsToScroll = (decayOffset / approachOffsetSize).toInt()

            // Both the guessed page and the page returned by the provider are clamped to the range
            // 0 to J().
            fun Int.fitInPagesBounds(): Int = coerceIn(0, pagerState.J())

            val potentialApproachPage = (currentPagePosition + numberOfItemsToScroll).fitInPagesBounds()

            val approachPage = snapLayoutInfoProvider.a(
                currentPagePosition,
                potentialApproachPage,
                velocity,
                pagerState.K(),
                pagerState.M(),
            ).fitInPagesBounds()

            // One page's distance is removed for the snap step. From page 3 to page 6 with size
            // 100, |300| - 100 = 200. Moving only to page 4 gives 0, and no move gives -100, which
            // is clamped to 0.
            val diff = (abs((approachPage - currentPagePosition) * approachOffsetSize) - approachOffsetSize).coerceAtLeast(0)

            if (diff == 0) return 0f
            return diff * sign(velocity)
        }
    }

/** Picks the lower or the upper bound offset from the fling direction and the current page offset. */
internal fun calculateSnapOffset(
    pagerState: c1_2,
    layoutDirection: t_2,
    snapPositionalThreshold: Float,
    flingVelocity: Float,
    lowerBoundOffset: Float,
    upperBoundOffset: Float,
): Float {
    val isFlingForward = pagerState.isFlingInSnapDirection(flingVelocity)

    // For layouts that are not Vertical with a direction other than Ltr, the forward flag is
    // flipped.
    val isFlingForwardAdjustedForRtl = when {
        pagerState.E().c() != f1_2.Vertical &&
            layoutDirection != t_2.Ltr -> !isFlingForward
        else -> isFlingForward
    }

    // find correct target page
    val pageSize = pagerState.E().h()
    // The pageSize of 0 is guarded to avoid division by zero. pageOffsetToSnap keeps only the
    // signed fraction, so 1.3 gives 0.3 and -1.3 gives -0.3.
    val pageOffset =
        if (pageSize == 0) {
            0f
        } else {
            pagerState.getPageSize() / pageSize.toFloat()
        }
    val pageOffsetToSnap = pageOffset - pageOffset.toInt()

    val direction = pagerState.z().getSnapDirection(flingVelocity)

    // Start means a slow fling. If the fraction is past snapPositionalThreshold, the pager pulls
    // back unless the fling is forward. Otherwise, if |pageOffset| is at least |P()|, it pulls
    // back only when the fling is forward. Failing both, it takes the nearer bound. For example, a
    // threshold of 0.5 with a fraction of 0.7 and no forward fling returns lowerBoundOffset. Fast
    // flings take upperBoundOffset for Center and lowerBoundOffset for End.
    return when (direction) {
        SnapDirection.Start -> {
            val isCurrentPageOffsetFarEnough = pageOffsetToSnap.absoluteValue > snapPositionalThreshold
            val isCurrentPageOffsetNotFarEnough = abs(pageOffset) >= abs(pagerState.P())
            val pullToPreviousPage = when {
                isCurrentPageOffsetFarEnough -> !isFlingForwardAdjustedForRtl
                isCurrentPageOffsetNotFarEnough -> isFlingForwardAdjustedForRtl
                else -> lowerBoundOffset.absoluteValue < upperBoundOffset.absoluteValue
            }

            when (pullToPreviousPage) {
                true -> lowerBoundOffset
                false -> upperBoundOffset
            }
        }
        SnapDirection.Center -> upperBoundOffset
        SnapDirection.End -> lowerBoundOffset
        else -> 0f
    }
}

private fun c1_2.getPageSize(): Float {
    return if (E().c() == f1_2.Horizontal) {
        // The value reinterprets one 32-bit half of W() as a Float: the high half for Horizontal
        // and the low half otherwise.
        Float.fromBits((W() shr 32).toInt())
    } else {
        Float.fromBits((W() and 0xFFFFFFFF).toInt())
    }
}

private fun c1_2.isFlingInSnapDirection(
    velocity: Float,
): Boolean {
    val isReverseLayout = E().g()
    // When Y() is true, the direction comes from the velocity sign, so a negative velocity is
    // forward. Otherwise it comes from whether getPageSize() is positive.
    val isForwardBasedOnVelocity =
        if (Y()) {
            -velocity > 0f
        } else {
            getPageSize() > 0f
        }
    // The function is true when the forward flag equals E().g(). For example, velocity -5 with Y()
    // true gives true if g() is true and false if it is false.
    return (isForwardBasedOnVelocity && isReverseLayout) ||
        (!isForwardBasedOnVelocity && !isReverseLayout)
}
