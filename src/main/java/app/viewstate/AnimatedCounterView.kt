package app.viewstate

import app.mvp.UniversalView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface AnimatedCounterView : UniversalView {

    @AddToEndSingle
    fun animateValue(oldValue: Int, value: Int, duration: Long)
}
