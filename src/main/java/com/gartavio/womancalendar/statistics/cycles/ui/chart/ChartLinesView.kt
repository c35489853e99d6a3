/*
 * Draws thin vertical grid lines at a fixed spacing as the children of a horizontal LinearLayout.
 * setMaxValue rebuilds the children, one line per seven units, and each line copies a shared
 * layout-params template whose start-side margin is adjusted as the lines are added.
 */
package com.gartavio.womancalendar.statistics.cycles.ui.chart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.gartavio.womancalendar.R
import utils.DimensionUtils as DisplayUtils
import app.ui.helpers.ThemeAttributes as ThemeUtils

class ChartLinesView constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private val lineWidth: Int = DisplayUtils.dpToPxFloat(0.5f).toInt()
    /**
     * Spacing between lines is seven 24dp steps, so 168dp.
     */
    private val lineSpacing: Int = DisplayUtils.dpToPx(24) * 7

    private var lineColor: Int = ThemeUtils.getColorAttr(context, R.attr.myColorSurfaceVariant)

    private val lineLayoutParams: LayoutParams = LayoutParams(lineWidth, LayoutParams.MATCH_PARENT)

    private val isRightToLeft = resources.getBoolean(R.bool.is_rtl)

    init {
        orientation = HORIZONTAL
        setLayoutParams(lineSpacing)
    }

    // The margin goes on the side where the lines start, which depends on layout direction
    private fun setLayoutParams(value: Int) {
        if (isRightToLeft) {
            lineLayoutParams.rightMargin = value
        } else {
            lineLayoutParams.leftMargin = value
        }
    }

    private fun setVerticalLines(maxValue: Int) {
        removeAllViewsInLayout()
        // Integer division, so a maxValue of 30 gives 4 lines, and anything below 7 leaves the
        // view empty.
        val valuesCount = maxValue / 7
        for (i in 0 until valuesCount) {
            val line = View(context)
            when (i) {
                0 -> {
                    setLayoutParams(lineSpacing)
                }
                1 -> {
                    // From the second line on, the margin is one line width shorter, so each line
                    // starts exactly lineSpacing after the start of the previous one; the first
                    // line resets the full margin on every rebuild.
                    setLayoutParams(lineSpacing - lineWidth)
                }
            }
            // Copying the template keeps later margin changes from altering lines already added.
            line.layoutParams = LayoutParams(lineLayoutParams)
            line.setBackgroundColor(lineColor)
            addView(line)
        }
    }

    fun setMaxValue(maxValue: Int) {
        setVerticalLines(maxValue)
    }
}
