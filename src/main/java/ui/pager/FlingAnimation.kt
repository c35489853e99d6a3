package ui.pager

import u.s_2
import y.l1_2

/** Runs the decay animation of a fling. */
internal interface FlingAnimation<T, V : s_2> {
    /**
     * Animates from [offset] with [velocity], reporting the offset of each frame to
     * [onAnimationStep], and returns the resulting [ContentBlock].
     */
    suspend fun l1_2.animateDecay(
        offset: T,
        velocity: T,
        onAnimationStep: (T) -> Unit,
    ): ContentBlock<T, V>
}
