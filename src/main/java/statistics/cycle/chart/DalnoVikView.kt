/*
 * Draws one cycle row by handing its data and a shared spec to the chart drawer, and reports taps
 * on the row with the bound cycle. Horizontal scrolling moves the viewport rect held in
 * DalnoVikResources, which all rows share.
 */
package statistics.cycle.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.View
import app.analytics2.Tag
import app.cycle3.TagPeriods
import app.dalnovik.DalnoVikView as DalnoVikDrawer
import app.ui.helpers.ThemeAttributes.getResourceIdAttr
import ru.evtatia.sdk.auth.R

@SuppressLint("ViewConstructor")
class DalnoVikView(
    context: Context,
    private val cycleData: DalnoVikResources,
    isDarkTheme: Boolean,
    private val onCycleClick: (cycle: TagPeriods) -> Unit
) : View(context) {

    private val chartDrawer = DalnoVikDrawer(getContext(), isDarkTheme)

    fun setScrollOffset(offsetX: Int) {
        val viewportRect = cycleData.getViewportBounds()
        val initialViewport = viewportRect.initialState
        // Skips work only when the offset is zero and the viewport is still at its initial left.
        // For example, an offset of 200 with chart left 32 moves the window to 232..232 + initial
        // width.
        if (offsetX != 0 || viewportRect.left != initialViewport.left) {
            val chartRect = cycleData.getChartBounds()
            viewportRect.left = offsetX + chartRect.left
            viewportRect.right = viewportRect.left + initialViewport.width()
            invalidate()
        }
    }

    fun bindData(dalnoVikInfo: TagPeriods, compareWhat: List<Tag>, compareWith: List<Tag>) {
        chartDrawer.setData(dalnoVikInfo, compareWhat, compareWith)
        postInvalidate()
        // Replaced on every bind, so a recycled row reports the cycle it currently shows.
        setOnClickListener { onCycleClick(dalnoVikInfo) }
    }

    init {
        chartDrawer.setSource(cycleData)

        layoutParams = cycleData.createLayoutParams()
        setBackgroundResource(getResourceIdAttr(getContext(), R.attr.selectableItemBackground))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        chartDrawer.drawChart(canvas, cycleData.getChartBounds())
    }
}
