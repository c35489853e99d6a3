/*
 * Moxy view contract for a screen that takes weight and height in metric or other units and shows
 * validation states and the button state; with AddToEndSingle, only the latest call to each method
 * is kept and replayed.
 */
package app.meltato

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface MeltaToView : GameResultView {
    @AddToEndSingle
    fun showWeight(weight: Float?, isMetricSystem: Boolean)

    @AddToEndSingle
    fun showHeight(height: Double?, isMetricSystem: Boolean)

    @AddToEndSingle
    fun setButtonEnabled(isEnabled: Boolean)

    @AddToEndSingle
    fun showWeightValidation(isValid: Boolean)

    @AddToEndSingle
    fun showHeightValidation(isValid: Boolean, isInchesValid: Boolean?)

    @AddToEndSingle
    fun showMetricSystem(isMetricSystem: Boolean)
}
