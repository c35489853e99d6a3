/*
 * A ConstraintLayout Guideline that can copy its percent, begin and end offsets from its layout
 * params and reapply them later. saveState has to run first; until then applyState does nothing.
 */
package com.gartavio.womancalendar.story.view.content.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

internal class GuidelineWithState(context: Context, attrs: AttributeSet?) :
    Guideline(context, attrs) {

    private var guidelinePercent: Float = 0f
    private var guidelineBegin: Int = 0
    private var guidelineEnd: Int = 0
    /**
     * Guards applyState so that the zero defaults are never written onto a guideline before a
     * snapshot exists.
     */
    private var stateSaved: Boolean = false

    // Restores the guideline position captured by saveState()
    fun applyState() {
        if (!stateSaved) {
            return
        }

        setGuidelinePercent(guidelinePercent)
        setGuidelineBegin(guidelineBegin)
        setGuidelineEnd(guidelineEnd)
    }

    fun saveState() {
        // This cast throws unless the view currently holds ConstraintLayout params, so call it
        // only while the view is attached to a ConstraintLayout.
        val layoutParams: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
        guidelinePercent = layoutParams.guidePercent
        guidelineBegin = layoutParams.guideBegin
        guidelineEnd = layoutParams.guideEnd
        stateSaved = true
    }
}
