/*
 * Declares a view that animates a counter between two values, and Moxy keeps only its latest call.
 */
package app.viewstate

import app.toolbar.view.ToolbarResultView as UniversalView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface AnimatedCounterView : UniversalView {

    @AddToEndSingle
    fun animateValue(oldValue: Int, value: Int, duration: Long)
}
