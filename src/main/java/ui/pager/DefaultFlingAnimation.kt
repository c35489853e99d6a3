/*
 * This implements FlingAnimation for Float by handing the offset, the value that u.n_2.c builds
 * from 0f and velocity, the stored decay spec and the step callback to runDecayAnimation.
 */
package ui.pager

import u.a0_2
import u.o_2
import y.l1_2

internal class DefaultFlingAnimation(
    private val decayAnimationSpec: a0_2<Float>,
) : FlingAnimation<Float, o_2> {
    override suspend fun l1_2.animateDecay(
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit,
    ): ContentBlock<Float, o_2> {
        return runDecayAnimation(
            offset,
            u.n_2.c(0f, velocity),
            decayAnimationSpec,
            onAnimationStep,
        )
    }
}
