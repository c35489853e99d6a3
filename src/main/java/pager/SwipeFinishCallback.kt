/*
 * Calls finishCallback when an over-scroll moves into state 3 with an offset larger than
 * minOffsetToFinish. For example, offset -120 against a minimum of 100 fires.
 */
package pager

import kotlin.math.abs
import me.everything.android.ui.overscroll.IOverScrollDecor as OverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollUpdateListener as OverScrollListener

class SwipeFinishCallback(
    initialState: Int,
    private val minOffsetToFinish: Float,
    private val finishCallback: () -> Unit,
) : OverScrollListener {

    private var state = initialState

    override fun onOverScrollUpdate(decor: OverScrollDecor, state: Int, offset: Float) {
        // Only the move into state 3 counts. Later updates while it stays in state 3 do not fire
        // again.
        if (state == 3 && this.state != state) {
            if (abs(offset) > minOffsetToFinish) {
                finishCallback()
            }
        }

        this.state = state
    }
}
