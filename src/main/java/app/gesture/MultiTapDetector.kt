/*
 * Returns true once when four taps hit the same view, with a matching state and epoch, within one
 * second and 50 units of the newest tap. Each call checks the tap against the stored view, state,
 * epoch and time, resets on any mismatch, and then trims stale or distant taps from the queue.
 */
package app.gesture

import android.view.View
import java.lang.ref.WeakReference
import java.util.ArrayDeque

/**
 * Reports once when four taps land on the same view within one second
 * and within 50 units of each other.
 */
class MultiTapDetector {
    private val taps = ArrayDeque<Tap>(4)
    private var lastState: InteractionState? = null
    private var view = WeakReference<View>(null)
    private var lastEpoch: Long? = null
    private var lastTime: Long = 0
    private var triggered = false

    fun reset() {
        taps.clear()
        lastState = null
        view.clear()
        lastEpoch = null
        triggered = false
    }

    fun onTap(view: View, current: InteractionState, epoch: Long, time: Long, x: Float, y: Float): Boolean {
        if (current.isIgnorable() || !x.isFinite() || !y.isFinite()) {
            reset()
            return false
        }
        if (this.view.get() !== view || lastState?.matches(current) != true || lastEpoch != epoch || time < lastTime || time - lastTime > 1000) {
            reset()
        }
        this.view = WeakReference(view)
        lastState = current
        lastEpoch = epoch
        lastTime = time
        // After a report, later taps only refresh the stored context until a reset, so one
        // continuing burst reports once.
        if (triggered) {
            return false
        }
        while (taps.isNotEmpty() && time - taps.first().time > 1000) {
            taps.removeFirst()
        }
        // The oldest taps are dropped until all remaining ones lie within 50 of the new tap; for
        // example, a stored tap at (0,0) followed by a new tap at (60,0) leaves only the new one.
        while (taps.isNotEmpty() && taps.any { (it.x - x) * (it.x - x) + (it.y - y) * (it.y - y) > TAP_DISTANCE_SQUARED }) {
            taps.removeFirst()
        }
        taps.addLast(Tap(time, x, y))
        if (taps.size < TAP_COUNT) {
            return false
        }
        taps.clear()
        triggered = true
        return true
    }

    private data class Tap(val time: Long, val x: Float, val y: Float)

    private companion object {
        private const val TAP_COUNT = 4
        private const val TAP_DISTANCE_SQUARED = 50f * 50f
    }
}
