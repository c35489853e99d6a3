package coroutines.cancel

import androidx.compose.ui.MotionDurationScale

/**
 * Элемент контекста корутин с нулевым масштабом длительности анимаций.
 */
private object NoopCoroutineContext : MotionDurationScale {
    /**
     * A zero scale makes Compose animations in this context finish at once.
     */
    override val scaleFactor: Float
        get() = 0.0f
}
