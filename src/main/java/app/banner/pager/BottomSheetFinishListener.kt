/*
 * Calls the finish callback when the overscroll decor switches into state 3 while the absolute
 * drag offset is beyond minOffsetToFinish; remembering the previous state keeps further updates in
 * state 3 from calling it again.
 */
package app.banner.pager

import me.everything.android.ui.overscroll.IOverScrollDecor as Decor
import me.everything.android.ui.overscroll.IOverScrollUpdateListener as DecorStateListener
import kotlin.math.abs

internal class BottomSheetFinishListener(
    initialState: Int,
    private val minOffsetToFinish: Float,
    private val finishCallback: () -> Unit,
) : DecorStateListener {
    /**
     * Seeded from the constructor so the first update is compared against the decor's starting
     * state.
     */
    private var lastState = initialState

    override fun onOverScrollUpdate(decor: Decor, state: Int, offset: Float) {
        // Finish only once, when state 3 is entered past the minimum offset
        if (state == 3 && lastState != state && abs(offset) > minOffsetToFinish) {
            finishCallback()
        }
        lastState = state
    }
}
